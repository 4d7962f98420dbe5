package animation;

import android.util.Property;
import android.view.ViewGroup;

import com.google.android.material.R;

/**
 * Property to set the alpha of all the children of a given {@link ViewGroup}.
 *
 * <p>
 * When setting values, the alpha of all of its children views will be set.
 */
public final class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
  public static final ChildrenAlphaProperty instance = new ChildrenAlphaProperty();

  public ChildrenAlphaProperty() {
    super(Float.class, "childrenAlpha");
  }

  @Override
  public final Float get(ViewGroup object) {
    // The last set value is kept in a tag, because children's own alpha may differ; with no tag
    // the default is fully opaque.
    Object tag = object.getTag(R.id.mtrl_internal_children_alpha_tag);
    return tag == null ? 1.0F : (Float) tag;
  }

  @Override
  public final void set(ViewGroup object, Float value) {
    object.setTag(R.id.mtrl_internal_children_alpha_tag, value.floatValue());
    int childCount = object.getChildCount();
    // Only children present now are updated; views added later keep their own alpha.
    for (int i = 0; i < childCount; i++) {
      object.getChildAt(i).setAlpha(value.floatValue());
    }
  }
}
