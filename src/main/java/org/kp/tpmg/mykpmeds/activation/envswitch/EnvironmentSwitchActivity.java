package org.kp.tpmg.mykpmeds.activation.envswitch;

import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.core.DispatchRunnable;
import app.util3.AppUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import registry.RegistryHolder;

/**
 * The screen that switches the app to another services environment: a debug screen, opened by an
 * explicit intent, listing the environments that the settings name (kept in RegistryHolder.entries).
 * A pick runs the switch (DispatchRunnable) off the main thread.
 */
public class EnvironmentSwitchActivity extends AppCompatActivity {
    public final Context mContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (RegistryHolder.entries.isEmpty()) {
            for (String name : AppUtils.getConfigValue("environments").split(",")) {
                RegistryHolder.entries.put(name, AppUtils.getConfigValue("environment." + name));
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, RegistryHolder.entries.keySet().toArray()));
        list.setOnItemClickListener((parent, view, position, id) -> {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new DispatchRunnable(0, parent.getItemAtPosition(position), this));
            executor.shutdown();
        });
        setContentView(list);
    }
}
