package com.raltafen.acrs.cda.nomenclature;

/**
 * One code of a nomenclature: its value and its display name.
 */
public class Code
{
  private final String code;
  private final String displayName;

  /**
   * @param code the code value
   * @param displayName the display name of the code
   */
  public Code(final String code, final String displayName)
  {
    // Neither value is checked, and SAXLoader passes null for an attribute missing from its
    // element.
    this.code = code;
    this.displayName = displayName;
  }

  /**
   * @return the code value
   */
  public String getCode()
  {
    return code;
  }

  /**
   * @return the display name of the code
   */
  public String getDisplayName()
  {
    return displayName;
  }
}
