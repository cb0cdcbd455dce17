/*
 * Checked exception for OID handling, built from a message, an underlying cause, or both.
 */
package com.raltafen.acrs.cda.oid;

public class OIDException
  extends Exception
{
  public OIDException(final String message)
  {
    super(message);
  }

  public OIDException(final Throwable cause)
  {
    super(cause);
  }

  public OIDException(final String message, final Throwable cause)
  {
    super(message, cause);
  }
}
