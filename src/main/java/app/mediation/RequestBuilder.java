/*
 * Fluent builder interface: option, fallback-option, reset and copy calls return a RequestBuilder,
 * and build yields a Request.
 */
package app.mediation;

import options.RequestOption;

public interface RequestBuilder {
  RequestBuilder withOption(RequestOption opt);
  Request build();
  RequestBuilder withOptionFallback(RequestOption opt);
  RequestBuilder reset();
  RequestBuilder copy();
}
