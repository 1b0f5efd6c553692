package cinema2;

import java.awt.TextField;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * When a number field loses the focus, text that is not a number (empty included) becomes "0".
 */
public class ValidaDouble extends FocusAdapter {

  public void focusLost(FocusEvent e){
    TextField campo=(TextField)e.getSource();
    try {
      Double.valueOf(campo.getText());
    }
    catch (NumberFormatException ex) {
      campo.setText("0");
    }
  }
}
