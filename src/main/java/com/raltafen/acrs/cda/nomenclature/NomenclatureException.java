package com.raltafen.acrs.cda.nomenclature;

/**
 * Checked exception for a nomenclature that cannot be read or parsed.
 */
public class NomenclatureException
  extends Exception
{
  public NomenclatureException(final Throwable cause)
  {
    // The message becomes the cause's toString, or null without a cause.
    super(cause);
  }
}
