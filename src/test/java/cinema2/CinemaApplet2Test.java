/*
 * Drives CinemaApplet2 as a host would: a stub answers getParameter from a map, the applet goes
 * into a frame, and init and start are called. Clicks are dispatched on the event thread and the
 * test waits for the handler, so a handler's exception comes back as InvocationTargetException.
 * Timing checks poll every 50 ms, and sigueParado expects canvas.t to stay the same over 300 ms.
 * After each test, cierra sends message 0 to the stepping thread and disposes of the frame.
 */
package cinema2;

import static org.junit.Assert.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Button;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;

/**
 * The applet's jobs through init, as a host starts it, and the buttons' own listeners.
 */
public class CinemaApplet2Test {
  Frame marco;
  CinemaApplet2 applet;

  /** Starts the applet as its host does, with a stub that answers the given parameters. */
  void arranca(Map<String,String> valores) throws Exception {
    applet=new CinemaApplet2();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return null; }
      public URL getCodeBase() { return null; }
      public String getParameter(String nombre) { return valores.get(nombre); }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int ancho, int alto) { }
    });
    marco=new Frame();
    // With no layout manager, the frame keeps whatever bounds the applet gives itself in init, and
    // arranque checks those against WIDTH and HEIGHT.
    marco.setLayout(null);
    marco.add(applet);
    applet.init();
    marco.setSize(700,500);
    marco.setVisible(true);
    applet.start();
  }

  void arrancaDisparo() throws Exception {
    arranca(Map.of("WIDTH","600","HEIGHT","400"));
    // No shot is started until canvas.wAlto has become positive after start.
    espera(() -> applet.canvas.wAlto>0);
  }

  void clic(Button boton) throws Exception {
    EventQueue.invokeAndWait(() ->
        boton.dispatchEvent(new ActionEvent(boton,ActionEvent.ACTION_PERFORMED,boton.getLabel())));
  }

  void espera(BooleanSupplier condicion) throws InterruptedException {
    // Waits at most 100 × 50 ms, about 5 s, then asserts once more so that a condition never met
    // fails the test.
    for(int i=0;i<100 && !condicion.getAsBoolean();i++) Thread.sleep(50);
    assertTrue(condicion.getAsBoolean());
  }

  /** Starts a shot with the fields' values, pauses it and gives the step in course time to end. */
  double empiezaYPausa() throws Exception {
    clic(applet.btnEmpieza);
    // A t above 0.2 means more than four steps of dt 0.05 have run.
    espera(() -> applet.canvas.t>0.2);
    clic(applet.btnPausa);
    // Gives the step already in course time to finish, so the returned t no longer moves.
    Thread.sleep(200);
    return applet.canvas.t;
  }

  void sigueParado(double t) throws InterruptedException {
    Thread.sleep(300);
    assertEquals(t,applet.canvas.t,0.0);
  }

  @After
  public void cierra() {
    // Message 0 only parks Hilo in wait and does not end its thread; hilo is null when init built
    // nothing.
    if(applet.hilo!=null) applet.hilo.putMsg(0);
    marco.dispose();
  }

  @Test
  public void arranque() throws Exception {
    arranca(Map.of("WIDTH","600","HEIGHT","400"));
    assertEquals(new Dimension(600,400),applet.getSize());
    Component[] partes={applet.canvas,applet.btnEmpieza,applet.btnPausa,applet.btnPaso,
        applet.chkVector,applet.tPosY,applet.tVelocX,applet.tVelocY};
    for(Component parte : partes) assertTrue(applet.isAncestorOf(parte));
    assertFalse(applet.btnPausa.isEnabled());
    assertFalse(applet.btnPaso.isEnabled());
    assertTrue(applet.hilo.isAlive());
    // Closes the first applet so that the second arranca gets a fresh frame; @After then closes
    // the second one.
    cierra();

    arranca(Map.of());
    // With no parameters, the applet is expected to add no components.
    assertEquals(0,applet.getComponentCount());
  }

  @Test
  public void empiezaMueveElPunto() throws Exception {
    arrancaDisparo();
    clic(applet.btnEmpieza);
    espera(() -> applet.canvas.x>0);
    assertEquals(30.0,applet.canvas.Vx,0.0);
    assertEquals(70.0,applet.canvas.Vy0,0.0);
    assertEquals(0.0,applet.canvas.y0,0.0);
    assertTrue(applet.btnPausa.isEnabled());
    assertTrue(applet.btnPaso.isEnabled());
  }

  @Test
  public void pausaYContinua() throws Exception {
    arrancaDisparo();
    double t=empiezaYPausa();
    assertEquals("Continua",applet.btnPausa.getLabel());
    sigueParado(t);
    clic(applet.btnPausa);
    espera(() -> applet.canvas.t>t+0.2);
  }

  @Test
  public void pasoAvanzaUnDt() throws Exception {
    arrancaDisparo();
    double t=empiezaYPausa();
    clic(applet.btnPaso);
    // A single Paso adds exactly one dt, for example 0.05 to t.
    sigueParado(t+applet.canvas.dt);
    // Continua right after Paso is not lost while the step runs.
    clic(applet.btnPaso);
    clic(applet.btnPausa);
    espera(() -> applet.canvas.t>t+0.5);
  }

  @Test
  public void tiroBajoElLienzoSeDetiene() throws Exception {
    arrancaDisparo();
    // A start height of -1000 places the shot below the canvas at once.
    applet.tPosY.setText("-1000");
    clic(applet.btnEmpieza);
    espera(() -> !applet.btnPausa.isEnabled() && !applet.btnPaso.isEnabled());
    sigueParado(applet.canvas.t);
  }

  @Test
  public void camposNoNumericos() throws Exception {
    arrancaDisparo();
    String[][] casos={{"12.5","12.5"},{"abc","0"},{"","0"}};
    for(String[] caso : casos){
      applet.tPosY.setText(caso[0]);
      // The listeners are called directly with a FOCUS_LOST event, so no real focus change is
      // needed.
      for(FocusListener l : applet.tPosY.getFocusListeners())
        l.focusLost(new FocusEvent(applet.tPosY,FocusEvent.FOCUS_LOST));
      assertEquals(caso[1],applet.tPosY.getText());
    }

    // Empieza with a field that is still not a number keeps the previous shot and sends nothing.
    applet.tPosY.setText("0");
    double t=empiezaYPausa();
    applet.tVelocX.setText("abc");
    try {
      clic(applet.btnEmpieza);
      fail();
    }
    catch (InvocationTargetException e) {
      // invokeAndWait wraps the handler's NumberFormatException in InvocationTargetException.
      assertTrue(e.getCause() instanceof NumberFormatException);
    }
    assertEquals(30.0,applet.canvas.Vx,0.0);
    sigueParado(t);
  }
}
