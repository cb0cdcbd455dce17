package com.raltafen.acrs.cda.nomenclature;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A nomenclature: its codes in the order in which they were added.
 */
public class Nomenclature
{
  private final List codes = new ArrayList();
  /**
   * Holds only the first code of each value. HashMap takes a null key, so a code without a value
   * is found by getCode(null).
   */
  private final Map codesByValue = new HashMap();

  /**
   * Adds a code after the others; of two codes with one value, the first is the one found by value.
   *
   * @param code the code to add
   */
  public void addCode(final Code code)
  {
    codes.add(code);
    codesByValue.putIfAbsent(code.getCode(), code);
  }

  /**
   * @return every code, in the order in which they were added
   */
  public List getCodes()
  {
    // This is the live list, so a caller's changes alter it, but the lookup map does not follow
    // them.
    return codes;
  }

  /**
   * @param codeValue the code value to look up
   * @return the code with that value, or null if none
   */
  public Code getCode(final String codeValue)
  {
    return (Code)codesByValue.get(codeValue);
  }
}
