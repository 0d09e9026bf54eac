/*
 * Converts one archive from support-library packages to androidx: loads Jetifier's default mapping
 * config, builds a Processor through a Kotlin default-arguments factory found by reflection, then
 * transforms args[0] into args[1].
 */
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.lang.reflect.Method;
import java.util.Collections;

/** java -cp <jetifier-processor classpath> Jetify.java in.aar out.aar : rewrites android.support.* to androidx.* */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        // Processor.createProcessor3(config, <all other parameters at their Kotlin defaults>)
        Method m = null;
        // Java cannot use Kotlin default parameter values directly, so the generated $default
        // method is looked up by name; the last match wins.
        for (Method x : Processor.Companion.getClass().getDeclaredMethods()) if (x.getName().equals("createProcessor3$default")) m = x;
        // The $default method is static, so the receiver is null and the companion is passed as
        // its first argument.
        Processor p = (Processor) m.invoke(null, Processor.Companion, config, false, false, false, false, false, null, 0x7E, null);
        p.transform2(Collections.singleton(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
