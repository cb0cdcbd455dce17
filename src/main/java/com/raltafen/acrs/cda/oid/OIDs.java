/*
 * Loads an OID nomenclature through a SAX loader, from a classpath XML resource or a supplied
 * stream, and caches it in a static field that every lookup shares. Lookups map a display name to
 * its code by linear scan, and a code back to its display name. The nested constant classes
 * resolve their codes when each class is first initialized, which loads the nomenclature if it is
 * not yet cached. Whichever getNomenclature overload first succeeds fixes the cached nomenclature
 * for the rest of the run. Loading failures surface as unchecked exceptions.
 */
package com.raltafen.acrs.cda.oid;

import com.raltafen.acrs.cda.nomenclature.Code;
import com.raltafen.acrs.cda.nomenclature.Nomenclature;
import com.raltafen.acrs.cda.nomenclature.NomenclatureException;
import com.raltafen.acrs.cda.nomenclature.sax.SAXLoader;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * OIDs factory
 * <p/>
 * Resolves OID codes by display name from the OID nomenclature loaded from the classpath.
 */
public class OIDs
{
  private static Logger log = LogManager.getLogger(OIDs.class.getName());
  private static Nomenclature OID_NOMENCLATURE;
  private static final String OID_RESOURCE = "com/raltafen/acrs/cda/oid/oids.xml";

  public static class LGC
  {
    /**
     * Resolved when LGC is first initialized; it is null if no OID carries this display name.
     */
    public static final String CROSSWAY = getCode("CROSSWAY"); // CrossWay

  }

  /**
   * @param displayName the display name to look up
   * @return the code of the first OID with that display name, or null if none
   */
  public static String getCode(final String displayName)
  {
    // Scans the codes in iteration order and returns the first match, so a duplicate display name
    // resolves to its earliest entry; a null displayName throws NullPointerException at the
    // comparison.
    for (final Iterator iter = getNomenclature().getCodes().iterator(); iter
      .hasNext();)
    {
      final Code code = (Code)iter.next();
      if (displayName.equals(code.getDisplayName()))
      {
        return code.getCode();
      }
    }
    return null;
  }

  /**
   * Thesaurus, referentiels and nomenclatures codes
   */
  public static class Thesaurus
  {
    /**
     * Each constant is looked up once, at class initialization; a name absent from the
     * nomenclature leaves its constant null rather than failing.
     */
    public static final String LOINC = getCode("LOINC");
    public static final String ATC = getCode("ATC");
    public static final String CIS = getCode("CIS");
    public static final String CIP = getCode("CIP");
    public static final String UCD = getCode("UCD");
    public static final String IMS = getCode("IMS");
    public static final String CCAM = getCode("CCAM");
    public static final String CISP = getCode("CISP");
    public static final String CIM10 = getCode("CIM10");
    public static final String SNOMED = getCode("SNOMED");
    public static final String DSM4 = getCode("DSM4");
    public static final String ADICAP = getCode("ADICAP");
    public static final String DCI = getCode("DCI");
    public static final String CDAM = getCode("CDAM");
    public static final String AMM = getCode("AMM");
    public static final String PATHOLOGIES_BCB = getCode("PATHOLOGIES_BCB");
    public static final String FUTUR_AFSSAPS = getCode("FUTUR_AFSSAPS");
    public static final String DFCC = getCode("DFCC");
    public static final String DRC_SFMG = getCode("DRC_SFMG");
    public static final String TEST_USAGE_ONLY = getCode("TEST_USAGE_ONLY");
    public static final String RALTAFEN = getCode("RALTAFEN");
    public static final String GIP_CPS = getCode("GIP_CPS");
    public static final String EPSOS = getCode("EPSOS");
    public static final String PS = getCode("PS");

  }

  public static Map oidsMap = new HashMap();

  private static OIDs instance = null;

  /**
   * Get the singleton factory instance
   */
  public static OIDs getInstance()
  {
    if (instance != null)
      return instance;
    else
      return instance = new OIDs();
  }

  /**
   * 
   * @param codeValue
   * @return the displayName of the OID, or null if not found in OID
   *         nomenclature
   */
  public static String getDisplayName(final String codeValue)
  {
    log.trace("call getDisplayName for code : " + codeValue);
    // A code absent from the nomenclature gives null here, which is passed on instead of a display
    // name.
    final Code code = getNomenclature().getCode(codeValue);
    return code != null ? code.getDisplayName() : null;
  }

  /**
   * Get OID nomenclature
   */
  public static Nomenclature getNomenclature()
  {
    try
    {
      // The nomenclature is parsed only on the first call; later calls return the cached object.
      if (OID_NOMENCLATURE == null)
      {
        final SAXLoader loader = new SAXLoader();
        // The singleton is used only to reach a class loader, so the resource path is relative to
        // the classpath root, with no leading slash.
        OID_NOMENCLATURE = loader.load(getInstance().getClass()
          .getClassLoader().getResourceAsStream(OID_RESOURCE));
      }
      return OID_NOMENCLATURE;
    }
    catch (final NomenclatureException e)
    {
      // Wrapping the checked exception lets the static constant initializers call this without
      // declaring it.
      throw new RuntimeException(e);
    }
  }

  /**
   * Get OID nomenclature
   */
  public static Nomenclature getNomenclature(
      final InputStream is)
  {
    try
    {
      // The stream is read only when nothing is cached yet; if a nomenclature was already loaded,
      // the argument is ignored and the cached one is returned.
      if (OID_NOMENCLATURE == null)
      {
        final SAXLoader loader = new SAXLoader();
        OID_NOMENCLATURE = loader.load(is);
      }
      return OID_NOMENCLATURE;
    }
    catch (final NomenclatureException e)
    {
      throw new RuntimeException(e);
    }
  }

  /**
   * Private constructor; use {@link #getInstance()}.
   */
  private OIDs()
  {
  }
}
