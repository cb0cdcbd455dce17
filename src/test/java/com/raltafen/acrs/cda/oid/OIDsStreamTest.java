package com.raltafen.acrs.cda.oid;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * Runs in a JVM of its own (see the Surefire setting), where nothing loaded the nomenclature before.
 */
public class OIDsStreamTest
{
  @Test
  public void getNomenclatureLoadsTheCallersStreamBeforeFirstUse()
  {
    // Values under 2.999 are absent from the default nomenclature, so a hit shows this stream was
    // loaded.
    final String xml = "<nomenclature><code code=\"2.999.1\" displayName=\"A\"/>"
      + "<code code=\"2.999.2\" displayName=\"A\"/><code code=\"2.999.3\" displayName=\"B\"/>"
      + "</nomenclature>";
    OIDs.getNomenclature(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    // Two codes share display name A, and the first in document order must win.
    assertEquals("2.999.1", OIDs.getCode("A"));
    assertEquals("B", OIDs.getDisplayName("2.999.3"));
  }
}
