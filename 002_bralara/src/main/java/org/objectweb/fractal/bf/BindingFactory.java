package org.objectweb.fractal.bf;

import java.util.Map;

import org.objectweb.fractal.api.Component;

/**
 * Binds client interfaces and exports server interfaces through binding plug-ins.
 * Option "plugin.id" names the plug-in; the other options are its hints.
 */
public interface BindingFactory {

  /**
   * options must hold "plugin.id"; the other entries are passed to that plug-in as hints.
   */
  void bind(Component client, String clientItf, Map<String, Object> options) throws BindingFactoryException;

  void export(Component server, String serverItf, Map<String, Object> options) throws BindingFactoryException;

  void unbind(Component client, String clientItf) throws BindingFactoryException;

  /**
   * Unlike unbind, this takes options, whose "plugin.id" tells which plug-in's export to remove.
   */
  void unexport(Component server, String serverItf, Map<String, Object> options) throws BindingFactoryException;
}
