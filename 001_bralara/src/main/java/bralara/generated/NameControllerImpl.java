/*
 * Holds a component's name in memory; it stays null until setFcName is called, because
 * initialization reads nothing from the context.
 */
package bralara.generated;

import org.objectweb.fractal.api.control.NameController;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;

/**
 * The name controller: keeps the component's name.
 */
public class NameControllerImpl implements NameController, Controller {

  private String fcName;

  public void initFcController(final InitializationContext ic) {
  }

  public String getFcName() {
    return fcName;
  }

  public void setFcName(final String name) {
    fcName = name;
  }
}
