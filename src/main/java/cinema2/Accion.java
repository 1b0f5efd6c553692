package cinema2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands each button click to the applet's handler for the button it came from.
 */
public class Accion implements ActionListener {
  CinemaApplet2 parent;

  public Accion(CinemaApplet2 applet) {
    parent=applet;
  }

  public void actionPerformed(ActionEvent e){
    Object fuente=e.getSource();
    if(fuente==parent.btnEmpieza) parent.btnEmpieza_actionPerformed(e);
    else if(fuente==parent.btnPausa) parent.btnPausa_actionPerformed(e);
    else if(fuente==parent.btnPaso) parent.btnPaso_actionPerformed(e);
  }
}
