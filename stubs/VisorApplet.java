/*
 * Stand-in for the applet host (a browser's Java plug-in or appletviewer), which is not to be had
 * here. It does only the host's part: it creates the applet named by the first argument, answers
 * getParameter from the NAME=value arguments, shows the applet in a window titled with its
 * getAppletInfo(), calls init() and start(), and ends the program when the window is closed.
 *
 *   java -cp target/classes stubs/VisorApplet.java cinema2.CinemaApplet2 WIDTH=600 HEIGHT=400
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class VisorApplet implements AppletStub {
  Map<String,String> parametros=new HashMap<String,String>();
  Applet applet;
  Frame marco;

  public static void main(String[] args) throws Exception {
    VisorApplet visor=new VisorApplet();
    for(int i=1;i<args.length;i++){
      int igual=args[i].indexOf('=');
      visor.parametros.put(args[i].substring(0,igual).toUpperCase(),args[i].substring(igual+1));
    }
    visor.applet=(Applet)Class.forName(args[0]).getDeclaredConstructor().newInstance();
    visor.marco=new Frame(visor.applet.getAppletInfo());
    visor.marco.add(visor.applet,"Center");
    visor.marco.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        System.exit(0);
      }
    });
    visor.applet.setStub(visor);
    visor.applet.init();
    visor.marco.setVisible(true);
    visor.applet.start();
  }

  public String getParameter(String nombre) {
    return parametros.get(nombre.toUpperCase());
  }

  public void appletResize(int ancho, int alto) {
    applet.setPreferredSize(new Dimension(ancho,alto));
    marco.pack();
  }

  public boolean isActive() {
    return true;
  }

  public URL getDocumentBase() {
    return null;
  }

  public URL getCodeBase() {
    return null;
  }

  public AppletContext getAppletContext() {
    return null;
  }
}
