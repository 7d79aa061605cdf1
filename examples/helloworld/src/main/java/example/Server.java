package example;

/**
 * Prints each message after its header property.
 */
public class Server implements PrintService {

  /**
   * Empty by default, so a message prints unchanged when no header is set.
   */
  private String header = "";

  public void setHeader(final String header) {
    this.header = header;
  }

  public void print(final String message) {
    System.out.println(header + message);
  }
}
