/*
 * Checks that SAXLoader wraps both a malformed document and a null stream in NomenclatureException
 * and keeps the underlying cause.
 */
package com.raltafen.acrs.cda.nomenclature.sax;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import com.raltafen.acrs.cda.nomenclature.NomenclatureException;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class SAXLoaderTest
{
  @Test
  public void unreadableDocumentsThrowNomenclatureExceptionWithTheirCause()
  {
    // The document stops inside a start tag, so the parser fails instead of returning a partial
    // nomenclature.
    final byte[] malformed = "<nomenclature><code".getBytes(StandardCharsets.UTF_8);
    assertNotNull(assertThrows(NomenclatureException.class,
      () -> new SAXLoader().load(new ByteArrayInputStream(malformed))).getCause());
    // A null stream takes the IllegalArgumentException branch of the loader's catch.
    assertNotNull(assertThrows(NomenclatureException.class,
      () -> new SAXLoader().load(null)).getCause());
  }
}
