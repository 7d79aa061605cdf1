/*
 * Adds no behaviour to ScaBindingRemote beyond passing "jsonrpc" and "uri" twice to its
 * constructor.
 */
package org.ow2.frascati.factory.core.instance.binding;

public class ScaBindingJsonRpc extends ScaBindingRemote {

  public ScaBindingJsonRpc() {
    super("jsonrpc", "uri", "uri");
  }
}
