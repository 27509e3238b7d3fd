/**
 * Stand-in for the applet viewer, which current JDKs no longer ship. It does the viewer's part and
 * no more: it creates the applet, then calls init and start. It is run with the single-file source
 * launcher against the built classes, so it stays out of the jar.
 */
public class AppletViewer {
    public static void main(String[] args) {
	KMP applet = new KMP();

	applet.init();
	applet.start();
    }
}
