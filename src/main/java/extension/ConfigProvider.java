/*
 * Returns whatever was stored in config, which is null until a caller assigns it; nothing is
 * copied or checked.
 */
package extension;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.n1_2;
import androidx.camera.core.impl.v1_2;

public final class ConfigProvider implements v1_2
{
    public n1_2 config;
    
    public ConfigProvider() {
    }
    
    @Override
    public final Config b() {
        return this.config;
    }
}
