package org.bouncycastle.asn1;

/**
 * DER encoded GraphicString object.
 */
public class DERGraphicString
    extends ASN1GraphicString
{
    /**
     * Basic constructor - byte encoded string.
     *
     * @param string the encoded string.
     */
    public DERGraphicString(
        byte[] string)
    {
        this(string, true);
    }

    public DERGraphicString(
        byte[] string,
        boolean clone)
    {
        super(string, clone);
    }

    /**
     * return a Graphic String from the passed in object.
     *
     * @param obj a DERGraphicString or an object that can be converted into one.
     * @exception IllegalArgumentException if the object cannot be converted.
     * @return a DERGraphicString instance, or null.
     */
    public static DERGraphicString getInstance(Object obj)
    {
        // Null is passed through as null rather than rejected.
        if (obj == null || obj instanceof DERGraphicString)
        {
            return (DERGraphicString)obj;
        }
        
        if (obj instanceof ASN1GraphicString)
        {
            // Another GraphicString subclass is rewrapped without cloning, so both objects share
            // one contents array.
            return new DERGraphicString(((ASN1GraphicString)obj).contents, false);
        }

        if (obj instanceof byte[])
        {
            try
            {
                // A parse yielding a different type fails this cast. That ClassCastException is
                // rethrown as IllegalArgumentException.
                return (DERGraphicString)fromByteArray((byte[])obj);
            }
            catch (Exception e)
            {
                throw new IllegalArgumentException("encoding error in getInstance: " + e.toString());
            }
        }

        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }

    /**
     * return a Graphic String from a tagged object.
     *
     * @param obj the tagged object holding the object we want
     * @param explicit true if the object is meant to be explicitly
     *              tagged false otherwise.
     * @exception IllegalArgumentException if the tagged object cannot
     *               be converted.
     * @return a DERGraphicString instance, or null.
     */
    public static DERGraphicString getInstance(
        ASN1TaggedObject obj,
        boolean explicit)
    {
        // Throws NullPointerException when obj is null.
        ASN1Primitive o = obj.getBaseObject().toASN1Primitive();

        // Explicit tagging, or an object already DER, goes through getInstance. Implicit content
        // is read as octets and copied.
        if (explicit || o instanceof DERGraphicString)
        {
            return getInstance(o);
        }
        else
        {
            return new DERGraphicString(ASN1OctetString.getInstance(o).getOctets());
        }

    }
}
