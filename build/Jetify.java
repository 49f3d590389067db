// Jetifier with its default map: rewrites the support-library (android.support.*) names in an AAR or jar to their
// AndroidX names, as Android's build does for such libraries. Run by build/prepare.sh: java -cp JETIFIER Jetify.java IN OUT
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.util.Set;

public class Jetify {
  /**
   * Builds one processor from the default mapping that runs forward only, from support-library
   * names to AndroidX names, and keeps each entry's previous timestamp.
   */
  public static void main(String[] args) {
    // config, reversed, rewriting the support library itself, fall back for unmapped types, ambiguous packages,
    // strip signatures, data binding version, timestamps
    Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
        false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
    // args[0] is the archive read and args[1] the one written; with fewer than two arguments the
    // array access throws after the processor is built and before anything is transformed.
    processor.transform2(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
  }
}
