/*
 * Chooses the object returned for a call from fixed flags in two stages: a source stage picks a
 * response, no-op or direct source, then a wrapper stage may replace that result entirely. The
 * wrapper flags are tested in the order cached, sequential, batched, bypass, and the first one set
 * wins; the source from the first stage comes back only when none is set.
 */
package app.converter;

import java.lang.reflect.Type;

import api.CallAdapterFactory;
import api.SessionCallback;
import app.rx.RxSource;
import coroutine.CoroutineAdapter;
import coroutine.CoroutineState;
import util.wrapper.BaseWrapper;
import util.wrapper.TypedWrapper;
import util.wrapper.ValueWrapper;

/*
 * Picks the adapter returned for a call from the configured flags.
 */
public final class AdapterSpec implements CallAdapterFactory {

    public final boolean sequential;
    public final boolean batched;
    public final boolean cached;
    public final boolean bypass;

    public final boolean noOp;
    public final boolean direct;
    public final Type type;

    public AdapterSpec(Type type, boolean noOp, boolean direct, boolean cached, boolean sequential, boolean batched, boolean bypass) {
        this.type = type;
        this.noOp = noOp;
        this.direct = direct;
        this.cached =cached;
        this.sequential = sequential;
        this.batched = batched;
        this.bypass =bypass;
    }

    @Override
    public Type getType() {
        return type;
    }

    @Override
    public Object adapt(SessionCallback call) {
        // The response source is the fallback when neither noOp nor direct is set; noOp is tested
        // first, so with both true the no-op source is chosen.
        RxSource<?> responseAdapted = new ResponseAdapter<>(call);
        if (noOp) {
            responseAdapted = new NoOpAdapterFactory<>();
        } else if (direct) {
            responseAdapted = new DirectAdapterFactory<>();
        }
        // Any wrapper flag discards the source chosen above; for example cached=true with
        // noOp=true returns the coroutine adapter.
        if (cached) {
            CoroutineAdapter<Object> coroutineAdapter = new CoroutineAdapter<>(new CoroutineState<>());
            return coroutineAdapter;
        } else if (sequential) {
            return new ValueWrapper<>();
        }else if(batched)
        {
            return new TypedWrapper<>();
        }else if (bypass)
        {
            return new BaseWrapper<>();
        }
        return responseAdapted;
    }
}
