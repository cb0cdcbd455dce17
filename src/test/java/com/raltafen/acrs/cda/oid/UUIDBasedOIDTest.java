/*
 * Checks that UUIDBasedOID converts both ways between a UUID and an OID under the 2.25 arc, whose
 * last arc is the UUID read as an unsigned 128-bit decimal, and also checks name-based OIDs and
 * the UUID's big-endian bytes.
 */
package com.raltafen.acrs.cda.oid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.Test;

public class UUIDBasedOIDTest
{
  /**
   * The high long is 1 and the low long is 1, giving 1 × 2^64 + 1 = 18446744073709551617, the arc
   * in the next constant.
   */
  private static final String UUID_2_64_PLUS_1 = "00000000-0000-0001-0000-000000000001";
  private static final String OID_2_64_PLUS_1 = "2.25.18446744073709551617";

  @Test
  public void randomOIDParsesBackToItsUUID()
  {
    final UUIDBasedOID oid = new UUIDBasedOID();
    assertTrue(oid.getOID().startsWith("2.25."));
    assertEquals(oid.getUUID(), UUIDBasedOID.parseUUIDFromOID(oid.getOID()));
  }

  @Test
  public void nameBasedOIDDependsOnTheUUIDAndTheBytes()
  {
    final UUID uuid = UUID.fromString(UUID_2_64_PLUS_1);
    final String oid = new UUIDBasedOID(uuid, new byte[] {1, 2}).getOID();
    assertEquals(oid, new UUIDBasedOID(uuid, new byte[] {1, 2}).getOID());
    // The same UUID and bytes must give the same OID, and changing one byte must change it.
    assertNotEquals(oid, new UUIDBasedOID(uuid, new byte[] {1, 3}).getOID());
  }

  @Test
  public void uuidToOIDAndToNetworkOrderBytes()
  {
    assertEquals(OID_2_64_PLUS_1, UUIDBasedOID.createOIDFromUUIDCanonicalHexString(UUID_2_64_PLUS_1));
    // All 128 bits set give 2^128 − 1, so the number is read unsigned.
    assertEquals("2.25.340282366920938463463374607431768211455",
      UUIDBasedOID.createOIDFromUUIDCanonicalHexString("ffffffff-ffff-ffff-ffff-ffffffffffff"));
    assertThrows(IllegalArgumentException.class,
      () -> UUIDBasedOID.createOIDFromUUIDCanonicalHexString("not-a-uuid"));

    final byte[] expected = new byte[16];
    for (int i = 0; i < expected.length; i++)
    {
      // The bytes run 0x00, 0x11 … 0xff, matching the UUID's hex digits read left to right.
      expected[i] = (byte)(0x11 * i);
    }
    assertArrayEquals(expected, UUIDBasedOID.getByteArrayInNetworkByteOrderFromUUID(
      UUID.fromString("00112233-4455-6677-8899-aabbccddeeff")));
  }

  @Test
  public void oidParsesBackToItsUUID()
  {
    assertEquals(UUID.fromString(UUID_2_64_PLUS_1), new UUIDBasedOID(OID_2_64_PLUS_1).getUUID());
    assertThrows(IllegalArgumentException.class, () -> new UUIDBasedOID("1.2.3"));
    // The text starts with "2.25" but lacks the following dot, so it must be rejected.
    assertThrows(IllegalArgumentException.class, () -> new UUIDBasedOID("2.2512345"));
    assertThrows(IllegalArgumentException.class, () -> new UUIDBasedOID(null));
  }
}
