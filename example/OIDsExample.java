import com.raltafen.acrs.cda.oid.OIDs;
import com.raltafen.acrs.cda.oid.UUIDBasedOID;

/**
 * Prints, for each argument, its OID code by display name and its display name by OID code, then a
 * new UUID-based OID and the UUID parsed back from it.
 */
public class OIDsExample
{
  public static void main(final String[] args)
  {
    // With no arguments, only the line for the new OID is printed.
    for (final String arg : args)
    {
      System.out.println(arg + ": code " + OIDs.getCode(arg) + ", display name "
        + OIDs.getDisplayName(arg));
    }
    final UUIDBasedOID oid = new UUIDBasedOID();
    // Parsing the printed OID back gives the UUID it was made from.
    System.out.println("new OID " + oid.getOID() + ", UUID "
      + UUIDBasedOID.parseUUIDFromOID(oid.getOID()));
  }
}
