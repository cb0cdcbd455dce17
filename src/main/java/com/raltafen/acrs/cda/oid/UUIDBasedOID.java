package com.raltafen.acrs.cda.oid;

import java.math.BigInteger;
import java.util.UUID;

public class UUIDBasedOID
{
  /**
   * Prefix of every UUID-derived OID.
   */
  protected static final String OID_PREFIX = "2.25";
  protected static final String OID_PREFIX_REMOVAL_REGEX = "^2\\.25\\.";
  protected UUID uuid;
  protected String oid;

  /**
   * Returns the 16 octets of the specified UUID.
   * Bytes are laid out in network byte order.
   *
   * @param uuid the UUID to convert
   * @return the bits of the UUID, in network byte order
   */
  public static byte[] getByteArrayInNetworkByteOrderFromUUID(
      final UUID uuid)
  {
    // Index 0 gets the most significant byte: 00112233-4455-6677-8899-aabbccddeeff gives bytes 00
    // 11 22 … ee ff.
    byte[] uuidByteArray = new byte[16];
    long value = uuid.getLeastSignificantBits();

    // Low half first, filling indexes 15 down to 8; the unsigned shift keeps sign bits out.
    for (int i = uuidByteArray.length - 1; 8 <= i; i--)
    {
      uuidByteArray[i] = (byte) (value & 0xffL);
      value = value >>> 8;
    }

    value = uuid.getMostSignificantBits();
    for (int i = 7; 0 <= i; i--)
    {
      uuidByteArray[i] = (byte) (value & 0xffL);
      value = value >>> 8;
    }

    return uuidByteArray;
  }

  /**
   * @param uuid a UUID
   * @param additionalBytesToWrapInTaggedOctetString octets to append after the UUID bytes
   */
  public UUIDBasedOID(final UUID uuid,
      final byte[] additionalBytesToWrapInTaggedOctetString)
  {
    // A null additionalBytesToWrapInTaggedOctetString throws NullPointerException.
    final byte[] uuidAsByteArray = getByteArrayInNetworkByteOrderFromUUID(uuid);
    final byte[] copiedBytes = new byte[uuidAsByteArray.length + additionalBytesToWrapInTaggedOctetString.length];
    System.arraycopy(uuidAsByteArray, 0, copiedBytes, 0,
        uuidAsByteArray.length);
    System.arraycopy(additionalBytesToWrapInTaggedOctetString, 0, copiedBytes,
        uuidAsByteArray.length, additionalBytesToWrapInTaggedOctetString.length);

    // Name-based UUID derived from the combined bytes
    this.uuid = UUID.nameUUIDFromBytes(copiedBytes);

    this.oid = createOIDFromUUIDCanonicalHexString(this.uuid.toString());
  }

  /**
   * Create an instance of this class with a new random UUID (UUID version 4).
   **/
  public UUIDBasedOID()
  {
    this.uuid = UUID.randomUUID();
    this.oid = createOIDFromUUIDCanonicalHexString(this.uuid.toString());
  }

  /**
   * Construct this class by parsing a UUID derived OID according to the methods
   * provided in this class.
   *
   * <p>The correctness of the OID is not guaranteed.</p>
   *
   * @param oid an OID
   * @throws IllegalArgumentException if oid is null or does not start with the UUID OID prefix
   */
  public UUIDBasedOID(final String oid) throws IllegalArgumentException, NumberFormatException
  {
    this.oid = oid;
    this.uuid = parseUUIDFromOID(oid);
  }

  public String getOID()
  {
    return this.oid;
  }

  public UUID getUUID()
  {
    return this.uuid;
  }

  public static UUID parseUUIDFromOID(String strictOID)
    throws IllegalArgumentException, NumberFormatException
  {
    // Throws NumberFormatException if the part after the prefix is not a decimal integer.
    if (strictOID == null || !strictOID.startsWith(OID_PREFIX + "."))
      throw new IllegalArgumentException("OID " + strictOID
        + " does not start with " + OID_PREFIX + ".");

    String remainingDecimalRepresentation = strictOID.replaceFirst(
      OID_PREFIX_REMOVAL_REGEX, "");
    return parseUUIDFromDecimalString(remainingDecimalRepresentation);
  }

  public static UUID parseUUIDFromDecimalString(final String s)
    throws NumberFormatException
  {
    BigInteger decimalRepresentation = new BigInteger(s);
    // longValue keeps only the low 64 bits in two's complement. For example, 18446744073709551617
    // (2^64+1) gives 00000000-0000-0001-0000-000000000001.
    long lastHalf = decimalRepresentation.longValue();
    long firstHalf = decimalRepresentation.shiftRight(64).longValue();
    return new UUID(firstHalf, lastHalf);
  }

  public static BigInteger makeBigIntegerFromUnsignedLong(final long val)
  {
    BigInteger retval;
    // Reads a negative long as unsigned: -1L becomes 2^63-1 with bit 63 set, which is
    // 18446744073709551615.
    if (val < 0)
    {
      retval = BigInteger.valueOf(
        val & 0x7fffffffffffffffL).setBit(63);
    }
    else
    {
      retval = BigInteger.valueOf(val);
    }
    return retval;
  }

  /**
   * Returns a UUID-derived OID represented as a string.
   *
   * @param uuidAsHexadecimalString the hexadecimal UUID representation
   * @return the OID
   */
  public static String createOIDFromUUIDCanonicalHexString(
      final String uuidAsHexadecimalString) throws IllegalArgumentException
  {
    // Parsing first makes malformed input throw IllegalArgumentException and normalises the text
    // to a 128-bit value.
    final UUID u = UUID.fromString(uuidAsHexadecimalString);
    BigInteger bigInt = makeBigIntegerFromUnsignedLong(u.getMostSignificantBits());

    final long lastHalfSigned = u.getLeastSignificantBits();
    // Most significant half shifted up 64 bits, then the low half added:
    // 00000000-0000-0001-0000-000000000001 yields "2.25.18446744073709551617".
    bigInt = bigInt.shiftLeft(64).or(makeBigIntegerFromUnsignedLong(lastHalfSigned));

    return OID_PREFIX + "." + bigInt.toString();
  }
}
