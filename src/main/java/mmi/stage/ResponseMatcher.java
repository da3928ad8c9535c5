package mmi.stage;

/**
 * Interface for matching received response packets to expected types.
 */
public interface ResponseMatcher {
    /**
     * Checks if the given response is the one that is expected.
     *
     * @param cmdType The command of the response.
     * @param opcode  The opcode of the response.
     * @param rspId   The raw response packet.
     * @return True if the response matches the expected values.
     */
    boolean isExpectedResp(int cmdType, int opcode, byte[] rspId);
}
