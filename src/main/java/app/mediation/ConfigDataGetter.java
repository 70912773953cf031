/*
 * Exposes TTAdConfig.getData through the ArgumentFunction interface: the config comes from the
 * first argument, its data is returned at once, and the continuation is ignored.
 */
package app.mediation;

import com.bytedance.sdk.openadsdk.TTAdConfig;

import java.util.ArrayList;

import app.invocation.Continuation2;

public final class ConfigDataGetter implements ArgumentFunction {

    public final ConfigHolder2 holder;

    public ConfigDataGetter(ConfigHolder2 holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList args, Continuation2 continuation) {
        // 0: TTAdConfig
        TTAdConfig config = (TTAdConfig) args.get(0);

        // wrap: TTAdConfig.getData()
        ConfigHolder2 holder = this.holder;
        // Null check on the holder; a null holder throws NullPointerException before getData runs.
        holder.getClass();

        return config.getData();
    }
}
