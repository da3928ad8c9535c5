package org.bouncycastle.asn1;

/**
 * DER encoded Videotex String object.
 */
public class DERVideotexString
    extends ASN1VideotexString
{
    /**
     * Basic constructor - byte encoded string.
     *
     * @param string the encoded string.
     */
    public DERVideotexString(
        byte[] string)
    {
        this(string, true);
    }

    public DERVideotexString(
        byte[] string,
        boolean clone)
    {
        super(string, clone);
    }

    /**
     * return a Videotex String from the passed in object
     *
     * @param obj a DERVideotexString or an object that can be converted into one.
     * @exception IllegalArgumentException if the object cannot be converted.
     * @return a DERVideotexString instance, or null.
     */
    public static DERVideotexString getInstance(Object obj)
    {
        // Null is passed through as null rather than rejected.
        if (obj == null || obj instanceof DERVideotexString)
        {
            return (DERVideotexString)obj;
        }
        
        if (obj instanceof ASN1VideotexString)
        {
            // Another VideotexString subclass is rewrapped without cloning, so both objects share
            // one contents array.
            return new DERVideotexString(((ASN1VideotexString)obj).contents, false);
        }

        if (obj instanceof byte[])
        {
            try
            {
                // A parse yielding a different type fails this cast. That ClassCastException is
                // rethrown as IllegalArgumentException.
                return (DERVideotexString)fromByteArray((byte[])obj);
            }
            catch (Exception e)
            {
                throw new IllegalArgumentException("encoding error in getInstance: " + e.toString());
            }
        }

        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }

    /**
     * return a Videotex String from a tagged object.
     *
     * @param obj the tagged object holding the object we want
     * @param explicit true if the object is meant to be explicitly
     *              tagged false otherwise.
     * @exception IllegalArgumentException if the tagged object cannot
     *               be converted.
     * @return a DERVideotexString instance, or null.
     */
    public static DERVideotexString getInstance(
        ASN1TaggedObject obj,
        boolean explicit)
    {
        // Throws NullPointerException when obj is null.
        ASN1Primitive o = obj.getBaseObject().toASN1Primitive();

        // Explicit tagging, or an object already DER, goes through getInstance. Implicit content
        // is read as octets and copied.
        if (explicit || o instanceof DERVideotexString)
        {
            return getInstance(o);
        }
        else
        {
            return new DERVideotexString(ASN1OctetString.getInstance(o).getOctets());
        }
    }
}
