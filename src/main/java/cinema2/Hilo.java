package cinema2;

/**
 * Moves the shot: each step calls canvas.mover() of the applet once. Message 0 stops the steps
 * and waits, 2 steps every 50 ms (one dt of 0.05 s, so simulated time keeps the clock's pace),
 * and 1 makes a single step and then waits as for 0.
 */
public class Hilo extends Thread {
  CinemaApplet2 parent;
  int msg=0;

  public Hilo(CinemaApplet2 applet) {
    parent=applet;
  }

  synchronized void putMsg(int m){
    msg=m;
    notify();
  }

  public void run(){
    try {
      while(true){
        int m;
        synchronized(this){
          while(msg==0) wait();
          m=msg;
          // A Paso is used up by its step; a message that comes while mover runs is kept.
          if(m==1) msg=0;
        }
        // mover is called without the lock, since it may call putMsg itself.
        parent.canvas.mover();
        if(m==2) sleep(50);
      }
    }
    catch (InterruptedException e) {
    }
  }
}
