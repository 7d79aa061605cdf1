package example;

/**
 * Prints messages.
 */
public interface PrintService {

  /**
   * The message is passed unchanged to the implementation.
   */
  void print(String message);
}
