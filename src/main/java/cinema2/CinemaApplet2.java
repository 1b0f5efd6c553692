/*
 * Builds the applet's control panel around a MiCanvas and drives a Hilo from its buttons. jbInit
 * sizes the applet from its WIDTH and HEIGHT parameters, creates the canvas and the Hilo, wires
 * three text fields and three buttons, lays out nested panels below the canvas and finally starts
 * the Hilo. The button handlers read the text fields, pass initial values to the canvas through
 * setNuevo and send the Hilo integer codes through putMsg: 2 for start or continue, 0 for pause, 1
 * for a single step.
 */
package cinema2;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;

public class CinemaApplet2 extends Applet {
  MiCanvas canvas;
  Hilo hilo;
  /**
   * True while the next Pausa press would pause (label "  Pausa  "), false while it would
   * continue; Empieza sets it true, while a pause or a step sets it false.
   */
  boolean bPausa=true;
  Panel Panel1 = new Panel();
  Panel Panel4 = new Panel();
  Panel Panel5 = new Panel();
  Panel Panel3 = new Panel();
  Panel Panel2 = new Panel();
  Panel Panel6 = new Panel();
  Panel Panel7 = new Panel();
  Panel Panel8 = new Panel();
  Label label1 = new Label();
  Label label4 = new Label();
  Label label9 = new Label();
  Checkbox chkVector = new Checkbox();
  TextField tPosY = new TextField();
  TextField tVelocX= new TextField();
  TextField tVelocY= new TextField();
  Button btnEmpieza = new Button();
  Button btnPausa = new Button();
  Button btnPaso = new Button();
  FlowLayout flowLayout4 = new FlowLayout();
  FlowLayout flowLayout2 = new FlowLayout();
  FlowLayout flowLayout3 = new FlowLayout();
  FlowLayout flowLayout5 = new FlowLayout();
  FlowLayout flowLayout6 = new FlowLayout();
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  BorderLayout borderLayout4 = new BorderLayout();

  public void init() {
    try {
      jbInit();
    }
    catch (Exception e) {
      // A missing or non-numeric WIDTH or HEIGHT parameter makes parseInt throw, so the rest of
      // the setup is skipped and only the stack trace is printed.
      e.printStackTrace();
    }
  }
  public void jbInit() throws Exception {

    int ancho=Integer.parseInt(getParameter ("WIDTH"));
    int alto=Integer.parseInt(getParameter ("HEIGHT"));
    setSize(new Dimension(ancho, alto));
    canvas=new MiCanvas(this) ;
    // Both must exist before the listeners are attached and before hilo.start() at the end, since
    // the handlers and the canvas's mover reach them through these fields.
    hilo=new Hilo(this);

    Panel1.setBackground(new Color(192, 192, 192));
    Panel4.setBackground(Color.gray);
    Panel1.setLayout(borderLayout3);
    Panel3.setLayout(borderLayout1);
    flowLayout4.setVgap(1);
    flowLayout2.setVgap(1);
    flowLayout3.setVgap(1);
    flowLayout5.setVgap(1);
    flowLayout6.setVgap(10);
    Panel8.setLayout(flowLayout5);
    Panel7.setLayout(flowLayout4);
    Panel6.setLayout(borderLayout2);
    Panel2.setLayout(flowLayout6);
    Panel4.setLayout(flowLayout3);
    Panel5.setLayout(flowLayout2);
    setLayout(borderLayout4);
    label1.setText("Posición Y(m)");
    label4.setText("Velocidad Y(m/s)");
    label9.setText("Velocidad X(m/s)");
    chkVector.setState(true);
    chkVector.setLabel("ver vectores");

    ValidaDouble valDouble=new ValidaDouble();
    tPosY.setColumns(5);
    tPosY.setText("0");
    tPosY.addFocusListener(valDouble);
    
    tVelocX.setColumns(5);
    tVelocX.setText("30");
    tVelocX.addFocusListener(valDouble);

    tVelocY.setColumns(5);
    tVelocY.setText("70");
    tVelocY.addFocusListener(valDouble);

    Accion accion=new Accion(this);
    btnEmpieza.addActionListener(accion);
    btnPaso.addActionListener(accion);	
    btnPausa.addActionListener(accion);

    btnEmpieza.setLabel("Empieza");
    btnPaso.setLabel("Paso");
    btnPausa.setLabel("  Pausa  ");
    add(Panel1, "South");
    Panel1.add(Panel3, "East");
    Panel3.add(Panel4, "Center");
    Panel3.add(Panel5, "South");
    Panel4.add(btnEmpieza);
    Panel4.add(btnPausa);
    Panel4.add(btnPaso);
    Panel5.add(chkVector);
    Panel1.add(Panel2, "West");
    Panel1.add(Panel6, "Center");
    Panel6.add(Panel7, "North");
    Panel6.add(Panel8, "Center");
    add(canvas, "Center");
    Panel2.add(label1);
    Panel2.add(tPosY);
    Panel7.add(label9);
    Panel7.add(tVelocX);
    Panel8.add(label4);
    Panel8.add(tVelocY);
    // Pausa and Paso stay disabled until Empieza supplies initial values, and the canvas disables
    // them again once the body leaves the bottom edge.
    btnPausa.setEnabled(false);
    btnPaso.setEnabled(false);
    hilo.start();
  }

  
   
  void btnEmpieza_actionPerformed(ActionEvent e) {
  btnPausa.setEnabled(true);
  btnPaso.setEnabled(true);
  btnPausa.setLabel("  Pausa  ");
  bPausa=true;
  // All three fields are read at the moment of the press; the defaults give y0=0, Vx=30 and Vy0=70
  // m/s, and non-numeric text would make Double.valueOf throw NumberFormatException.
  double yInicial=Double.valueOf(tPosY.getText()).doubleValue();
  double VyInicial=Double.valueOf(tVelocY.getText()).doubleValue();
  double VxInicial=Double.valueOf(tVelocX.getText()).doubleValue();
   // setNuevo resets time and trajectory before code 2 is sent, so every run restarts from t=0.
   canvas.setNuevo(yInicial,VxInicial,VyInicial);
   hilo.putMsg(2);
  }
  
    void btnPausa_actionPerformed(ActionEvent e) {
  if(bPausa){
   hilo.putMsg(0);
   btnPausa.setLabel("Continua");
   bPausa=false;
   }
  else {
   btnPausa.setLabel("  Pausa  ");
   hilo.putMsg(2);
   bPausa=true;
   }
  }
  
  void btnPaso_actionPerformed(ActionEvent e) {
  // A step sends 1 and leaves the state as paused, so the next Pausa press, now labelled Continua,
  // sends 2.
  hilo.putMsg(1);
  btnPausa.setLabel("Continua");
  bPausa=false;
  }
  public String getAppletInfo() {
    return "(C) Juan Ejemplo. Instituto de Ejemplo (Ejemplia)";
  }


}
