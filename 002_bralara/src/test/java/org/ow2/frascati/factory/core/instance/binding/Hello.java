/*
 * JAX-RS annotated service interface for the remote binding tests, mapping GET /{name} to hello.
 */
package org.ow2.frascati.factory.core.instance.binding;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;

@Path("/")
public interface Hello {

  @GET
  @Path("{name}")
  String hello(@PathParam("name") String name);
}
