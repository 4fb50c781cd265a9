/*
 * Stand-in for the host the command-line build asks for: a Sun JDK. Application.checkJdk exits
 * unless java.vendor names Sun, and java.vendor can't be set from the command line, so this
 * launcher reports a Sun vendor and hands the same arguments to Application.main. It is not part
 * of the program. Run it with java's source-file mode and the program's jar on the class path:
 *
 *   java -cp target/xie-1.0.jar stubs/SunJdk.java -xemode NAME LISTING OUTDIR BASEDIR
 */
public class SunJdk {
    public static void main(String[] args) {
        System.setProperty("java.vendor", "Sun Microsystems Inc.");
        xie.gui.core.Application.main(args);
    }
}
