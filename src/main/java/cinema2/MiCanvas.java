/*
 * Draws and advances a projectile under a constant downward acceleration G=10 m/s² on an AWT
 * canvas. setNuevo stores the initial height and velocities and clears the trajectory; each mover
 * call evaluates position and velocity at time t, appends the pixel point to pol and then advances
 * t by dt. paint computes origin and scales and draws axes and readouts, while update redraws
 * axes, readouts, path, point and optional vectors into an off-screen image. mover relies on orgX,
 * orgY and the scales set by origenEscalas during paint, and it stops the parent's Hilo and
 * disables Pausa and Paso once the point passes the bottom edge.
 */
package cinema2;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;

public class MiCanvas extends Canvas {
   CinemaApplet2 parent;
   double  x,y,y0,Vx,Vy,Vy0;
   double t=0.0;
   double dt=0.05;
   final double G=10.0;
   int wAncho, wAlto, x1,y1;
   double escalaY, escalaX;
   int cAlto, cAncho;
   int orgX, orgY;
   Polygon pol=new Polygon();
   Image imag;
   Graphics gBuffer;
   Dimension dim;

  public MiCanvas(CinemaApplet2 applet) {
    parent=  applet;
    setBackground(Color.white);
  }

  void setNuevo(double y,double Vx,double Vy){
   x=0.0;
   y0=y;
   this.Vx=Vx;
   Vy0=Vy;
   t=0.0;
   pol.npoints=0;
   repaint();
   }

  /**
   * The vertical axis spans 500 m over the full height with the origin 70% of the way down, so a
   * 500 px tall canvas gives escalaY=1 and orgY=350, and y=100 m lands at pixel 250; the
   * horizontal axis spans 600 m across the width right of orgX, which is four digit-widths in from
   * the left edge.
   */
  void origenEscalas(Graphics g){
     wAncho=this.getSize().width;
     wAlto=this.getSize().height;
     orgY=7*wAlto/10;
     cAlto=g.getFontMetrics().getHeight();
     cAncho=g.getFontMetrics().stringWidth("0");
     orgX=4*cAncho;
     escalaY=(double)wAlto/500;
     escalaX=(double)(wAncho-orgX)/600;
  }
  /**
   * Labels the Y axis from -100 to 300 m with major ticks every 100 m and half-length ticks at the
   * 50 m points between them, and the X axis from 100 to 500 m with a minor tick 50 m before each
   * major one.
   */
  void dibujaEjes(Graphics g){
     g.setColor(Color.black);
     g.drawLine(orgX,wAlto,orgX,0);
     g.drawString("Y(m)",orgX+cAncho,cAlto);
     for(int i=-100;i<400;i+=100){
      int x2=orgX-g.getFontMetrics().stringWidth(String.valueOf(i))-3;
      int y2=orgY-(int)(i*escalaY)+cAlto/2;
      g.drawString(String.valueOf(i),x2,y2);
      y2=orgY-(int)(i*escalaY);
      g.drawLine(orgX-cAncho/2,y2,orgX+cAncho/2,y2);
      y2=orgY-(int)((i+50)*escalaY);
      g.drawLine(orgX-cAncho/4,y2,orgX+cAncho/4,y2);
      }
     g.drawLine(orgX,orgY,wAncho,orgY);
     g.drawString("X(m)",wAncho-g.getFontMetrics().stringWidth("X(m)"),orgY-2);
     for(int i=100;i<600;i+=100){
      int x2=orgX+(int)(i*escalaX);
      g.drawLine(x2,orgY-cAncho/2,x2,orgY+cAncho/2);
      x2=orgX+(int)(i*escalaX)-(g.getFontMetrics().stringWidth(String.valueOf(i))/2);
      g.drawString(String.valueOf(i),x2,orgY+cAlto);
      x2=orgX+(int)((i-50)*escalaX);
      g.drawLine(x2,orgY-cAncho/4,x2,orgY+cAncho/4);
      }
    }

   void mover(){
     // The closed-form kinematic formulas mean the position at t does not depend on dt; t is
     // advanced only after plotting, so the first call plots the start point at t=0.
     Vy=Vy0-G*t;
     y=y0+Vy0*t-G*t*t/2;
     x=Vx*t;
     x1=orgX+(int)(x*escalaX);
     y1=orgY-(int)(y*escalaY);
     pol.addPoint(x1,y1);
     // Pixel y grows downward, so y1 > wAlto means the body is below the canvas: code 0 goes to
     // the Hilo and the step controls stay disabled until Empieza is pressed again.
     if (y1 >wAlto) {
       parent.hilo.putMsg(0);
       parent.btnPausa.setEnabled(false);
       parent.btnPaso.setEnabled(false);
     }
     repaint();
     t+=dt;
     }

  void muestraValores(Graphics g){
    g.setColor(Color.cyan);
    g.fillRect(orgX+5*cAncho,0,wAncho-orgX-5*cAncho,cAlto+cAlto/2);
    g.setColor(Color.black);

    // Time is rounded to two decimals and the other readouts to one, e.g. x=123.456 gives
    // round(1234.56)=1235, shown as 123.5; the seven readouts sit at equal sevenths of the plot
    // width.
    String str="t: ".concat(String.valueOf((double)(Math.round(t*100))/100));
    g.drawString(str,orgX+6*cAncho,cAlto);
    str="x: ".concat(String.valueOf((double)(Math.round(x*10))/10));
    g.drawString(str,(wAncho-orgX)/7+orgX+6*cAncho,cAlto);
    str="y: ".concat(String.valueOf((double)(Math.round(y*10))/10));
    g.drawString(str,2*(wAncho-orgX)/7+orgX+6*cAncho,cAlto);
    str="Vx: ".concat(String.valueOf((double)(Math.round(Vx*10))/10));
    g.drawString(str,3*(wAncho-orgX)/7+orgX+6*cAncho,cAlto);
    str="Vy: ".concat(String.valueOf((double)(Math.round(Vy*10))/10));
    g.drawString(str,4*(wAncho-orgX)/7+orgX+6*cAncho,cAlto);
    str="Ax: 0.0";
    g.drawString(str,5*(wAncho-orgX)/7+orgX+6*cAncho,cAlto);
    str="Ay: =-10.0";
    g.drawString(str,6*(wAncho-orgX)/7+orgX+6*cAncho,cAlto);

    g.setColor(Color.black);
    g.drawString("Vectores:",orgX+cAncho,wAlto-cAlto/4);
    g.setColor(Color.red);
    g.fillRect(orgX+9*cAncho,wAlto-cAlto/2,2*cAncho,cAlto/4);
    g.setColor(Color.black);
    g.drawString("aceleración",orgX+12*cAncho,wAlto-cAlto/4);
    g.setColor(Color.blue);
    g.fillRect(orgX+27*cAncho,wAlto-cAlto/2,2*cAncho,cAlto/4);
    g.setColor(Color.black);
    g.drawString("velocidad",orgX+30*cAncho,wAlto-cAlto/4);
    }

   void flechaVy(Graphics g){
    int x2=x1+3;
    int sgn=(Vy>0)? 1:-1;
    // The length scales so that 70 m/s spans four text heights, e.g. Vy=35 with cAlto=14 gives 28
    // px; sgn turns the tip up for positive Vy and down otherwise, including Vy=0.
    int l = (int)(Vy*4*cAlto/70);
    Polygon flecha=new Polygon();
    flecha.addPoint(x2+2,y1);
    flecha.addPoint(x2+2,y1-l);
    flecha.addPoint(x2+4,y1-l);
    flecha.addPoint(x2,y1-l-4*sgn);
    flecha.addPoint(x2-4,y1-l);
    flecha.addPoint(x2-2,y1-l);
    flecha.addPoint(x2-2,y1);
    g.setColor(Color.blue);
    g.fillPolygon(flecha);
   }

  void flechaVx(Graphics g){
   int x2=x1+3;
   int l = (int)(Vx*4*cAlto/70);
   Polygon flecha=new Polygon();
   flecha.addPoint(x2,y1-2);
   flecha.addPoint(x2+l,y1-2);
   flecha.addPoint(x2+l,y1-4);
   flecha.addPoint(x2+l+4,y1);
   flecha.addPoint(x2+l,y1+4);
   flecha.addPoint(x2+l,y1+2);
   flecha.addPoint(x2,y1+2);
   g.setColor(Color.blue);
   g.fillPolygon(flecha);
  }

 void flechaAceleracion(Graphics g){
   int x2=x1-3;
   int sgn=-1;
   // With sgn=-1, l is negative, so y1-l lies 2*cAlto below the point and the acceleration arrow
   // always points down with a fixed length.
   int l = 2*cAlto*sgn;
   Polygon flecha=new Polygon();
   flecha.addPoint(x2+2,y1);
   flecha.addPoint(x2+2,y1-l);
   flecha.addPoint(x2+4,y1-l);
   flecha.addPoint(x2,y1-l-4*sgn);
   flecha.addPoint(x2-4,y1-l);
   flecha.addPoint(x2-2,y1-l);
   flecha.addPoint(x2-2,y1);
   g.setColor(Color.red);
   g.fillPolygon(flecha);
  }

  public void paint(Graphics g) {
  origenEscalas(g);
  dibujaEjes(g);
  muestraValores(g);


  }

public void update(Graphics g){
      Dimension d=getSize();
      // The off-screen image is created on the first update and again whenever the canvas size
      // changes; the gBuffer==null test short-circuits before dim is read on the first call.
      if ((gBuffer==null) || (d.width!=dim.width) || (d.height!=dim.height)) {
            dim=d;
            imag=createImage(d.width, d.height);
            gBuffer=imag.getGraphics();
      }
      gBuffer.setColor(getBackground());
      gBuffer.fillRect(0,0,d.width,d.height);
      gBuffer.setColor(Color.black);
      // update does not call origenEscalas, so it draws with the origin and scales left by the
      // last paint.
      dibujaEjes(gBuffer);
      muestraValores(gBuffer);
      if(parent.chkVector.getState()){
       flechaVy(gBuffer);
       flechaVx(gBuffer);
       flechaAceleracion(gBuffer);
       }
      gBuffer.setColor(Color.black);
      // The points gathered in pol trace the path so far; setNuevo empties it by setting npoints
      // to 0.
      gBuffer.drawPolyline(pol.xpoints,pol.ypoints,pol.npoints);
      gBuffer.fillOval(x1-3,y1-3,6,6);

    g.drawImage(imag, 0, 0,  null);
    }
}
