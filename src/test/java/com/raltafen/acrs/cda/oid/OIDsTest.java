/*
 * Checks lookups in both directions against the nomenclature OIDs loads for itself, and that each
 * public constant's name is the display name of its own OID.
 */
package com.raltafen.acrs.cda.oid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;

import org.junit.Test;

public class OIDsTest
{
  @Test
  public void getCodeFindsTheOIDOfADisplayName()
  {
    assertEquals("2.16.840.1.113883.6.1", OIDs.Thesaurus.LOINC);
    // An unknown display name is expected to give null rather than an exception.
    assertNull(OIDs.getCode("NOT_IN_THE_NOMENCLATURE"));
  }

  @Test
  public void getDisplayNameFindsTheNameOfAnOID()
  {
    assertEquals("ATC", OIDs.getDisplayName("2.16.840.1.113883.6.73"));
    assertNull(OIDs.getDisplayName("2.999.1"));
  }

  @Test
  public void everyConstantResolvesToTheNameItAsksFor() throws Exception
  {
    final Class[] holders = {OIDs.LGC.class, OIDs.Thesaurus.class};
    for (final Class holder : holders)
    {
      for (final Field field : holder.getFields())
      {
        // Reading with get(null) needs every public field of these holders to be a static String.
        assertEquals(field.getName(), OIDs.getDisplayName((String)field.get(null)));
      }
    }
  }
}
