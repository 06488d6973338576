// Build step: rewrites the android.support references of an AAR to androidx (run by prepare-android.sh).
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Collections;

public class Jetify {
    public static void main(String[] args) {
        // Loads the default support-to-androidx mapping that ships with the Jetifier library, so
        // no config file is needed.
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        Processor processor = Processor.Companion.createProcessor3(config, false, false, true, false, true, null);
        // Reads the AAR from the first argument and writes the rewritten copy to the second. With
        // fewer than two arguments, the array access throws before any file is read.
        processor.transform2(Collections.singleton(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
