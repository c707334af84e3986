package unnamed;

/**
 * One round over a shared CipherState; each implementation mixes the state's words in place.
 */
interface BlockRound {

    void apply(byte[] in, byte[] out);
}
