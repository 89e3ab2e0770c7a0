/*
 * Turns a SignalsMessage into an encoded string along one of two paths, chosen by the
 * SPLIT_SIGNALS flag. With the flag on, the serialized message is cut into blocks of up to 255
 * bytes. Each block is padded and scrambled by encodeBlock into 256 bytes, and the blocks are
 * packed into EncryptedSignals together with a hash of the whole input. With the flag off,
 * SignalCipher encrypts the bytes in one call. Either result goes through SignalEncoder. Hashes
 * come from one shared MessageDigest that is set up once on a background thread and used under
 * hashLock.
 */
package app.sticker2;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class CryptoUtil {

    /**
     * The flag value is unboxed from Boolean, so a null read throws NullPointerException before
     * either path runs.
     */
    public static String encrypt(SignalsMessage requestSignals, String genericPassword) throws UnsupportedEncodingException, GeneralSecurityException {
        byte[] barer = requestSignals.toByteArray();
        byte[] signalBytes = null;
        if ((Boolean) settings.SettingsRegistry.instance.store.read(Flags.SPLIT_SIGNALS)) {
            // Split the serialized signals into blocks of at most 255 bytes.
            Vector<byte[]> blocks = null;
            int size = barer.length;
            if (size <= 0) {
                blocks = null;
            } else {
                // Adding 254 before dividing by 255 rounds up, so 600 bytes give 854 / 255 = 3
                // blocks covering 0–255, 255–510 and 510–600.
                int paddedLength = size + 0xFE;
                int blockCount = paddedLength / 0xFF;
                Vector<byte[]> parts = new Vector<>();
                for(int i=0; i<blockCount; i++) {
                    try {
                        // The last block is clipped to the input end, so only it can be shorter
                        // than 255 bytes.
                        int endIndex = Math.min(barer.length, i * 0xFF + 0xFF);
                        byte[] resultBytes =  Arrays.copyOfRange(barer, i * 0xFF, endIndex);
                        parts.add(resultBytes);
                    } catch (IndexOutOfBoundsException e) {
                        parts = null;
                        break;
                    }
                }

            blocks= parts;
            }
            if (blocks == null || blocks.size() == 0) {
                SignalsMessageBuilder newBuilder = SignalsMessage.newBuilder();
                newBuilder.setValue(0x1000);
                signalBytes = encodeBlock(((SignalsMessage) newBuilder.build()).toByteArray(), genericPassword, true);;
            } else {
                EncryptedSignalsBuilder newBuilder = EncryptedSignals.newBuilder();
                int blockTotal = blocks.size();
                for (int j=0; j<blockTotal; j++) {
                    byte[] blockBytes = encodeBlock(blocks.get(j), genericPassword, false);
                    // encodeBlock always returns exactly 256 bytes, so this range copies the whole
                    // encoded block.
                    ByteChunk blockChunk = ByteChunk.copyFromRange(blockBytes, 0, 0x100);
                    newBuilder.addBlock(blockChunk);
                }

                // The hash covers the full unsplit input, not the individual blocks.
                byte[] hashedBytes = computeHash(barer);
                ByteChunk hashChunk = ByteChunk.copyFrom(hashedBytes);
                // setHash writes straight into builder.instance, so a builder that has already
                // built is first passed through copyOnWrite and marked unbuilt.
                if (newBuilder.isBuilt) {
                    newBuilder.copyOnWrite();
                    newBuilder.isBuilt = false;
                }
                EncryptedSignals.setHash((EncryptedSignals) newBuilder.instance, hashChunk);
                signalBytes = ((EncryptedSignals) newBuilder.build()).toByteArray();
            }

        }
        else {
            if(SignalCipher.instance == null) {
                throw new GeneralSecurityException();
            }

        // The password bytes, in the platform default charset, are passed as the second cipher
        // argument; a null password passes an empty array instead.
        byte[] associatedData = genericPassword != null ? genericPassword.getBytes() : new byte[0];
         byte[] bytes = associatedData;
        byte[] encryptedResult = SignalCipher.instance.encrypt(barer, bytes);
        EncryptedSignalsBuilder signalsBuilder = EncryptedSignals.newBuilder();

        ByteChunk encryptedChunk = ByteChunk.copyFrom(encryptedResult);
        signalsBuilder.addBlock(encryptedChunk);
        if (signalsBuilder.isBuilt) {
            signalsBuilder.copyOnWrite();
            signalsBuilder.isBuilt = false;
        }
            // This path tags its output with version 3; the split path sets a hash instead of a
            // version.
            EncryptedSignals.setVersion((EncryptedSignals) signalsBuilder.instance, 3);

            signalBytes = ((EncryptedSignals) signalsBuilder.build()).toByteArray();
        }
        // Both paths reach here with the serialized EncryptedSignals or fallback bytes in
        // signalBytes.
        String resultString = SignalEncoder.encode(signalBytes, true);

        return resultString;

    }

    /*
     * Pads the block with its length and random bytes, runs it through the transform table
     * and XORs the result with an RC4 keystream derived from the password.
     */
    public static byte[] encodeBlock(byte[] block, String genericPassword, boolean halfSize) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        byte[] tmp = null;
        int length = 0;
        // 239 data bytes plus the length byte leave 16 bytes of the 256-byte frame for the hash;
        // 255 plus the length byte fill it exactly.
        length = (halfSize) ? 239: 255;
                if (block.length > length) {
            SignalsMessageBuilder newBuilder = SignalsMessage.newBuilder();
            newBuilder.setValue(0x1000);
            block = ((SignalsMessage) newBuilder.build()).toByteArray();
        }

         // The frame is one length byte, then the data, then random filler up to length + 1 bytes;
         // a 100-byte block with halfSize false gets 155 random bytes.
         if(block.length < length ) {
             byte[] byte1 = new byte[length -block.length];
             new SecureRandom().nextBytes(byte1);
             tmp = ByteBuffer.allocate(length +1).put((byte) block.length).put(block).put(byte1).array();

         } else {
             tmp = ByteBuffer.allocate(length +1).put((byte) block.length).put(block).array();

         }


        // The hash is placed ahead of the 240-byte frame in a 256-byte buffer, so it must be at
        // most 16 bytes; a shorter hash leaves zero bytes at the end.
        if (halfSize) {
            byte[] byter = computeHash(tmp);
            tmp = ByteBuffer.allocate(0x100).put(byter).put(tmp).array();
        }

        byte[] returnable = new byte[0x100];
        TransformTable vecorG = new  TransformTable();
       ByteTransform [] verecks =  vecorG.transforms;
        int varlenght = verecks.length;
        int i3 = 0;
        // Only the first 12 entries of the table are applied, each reading the 256-byte frame and
        // writing into returnable.
        while (i3 < 12) {
            ByteTransform transform = verecks[i3];
            transform.apply(tmp, returnable);
            i3++;
        }

        // With a null or empty password the transformed bytes are returned without the keystream
        // XOR.
        if (genericPassword != null && genericPassword.length() > 0) {
            if (genericPassword.length() > 32) {
                genericPassword = genericPassword.substring(0, 32);
            }

            // Only the first 32 characters become the key, encoded as UTF-8.
            byte[] keyBytes = genericPassword.getBytes("UTF-8");

            Rc4State cipher = new Rc4State(keyBytes);

            int stateX = cipher.x;
            int stateY = cipher.y;

            // RC4 keystream XOR
            for (int counter = 0; counter < 0x100; counter++) {
                // Starts from the cipher's stored x and y and advances them once per output byte,
                // over all 256 bytes.
                int nextX = stateX + 1 & 255;
                byte[] box = cipher.state;
                byte swapped = box[nextX];
                // Java adds before it masks, so the signed byte value plus y is reduced to an
                // index from 0 to 255.
                int nextY = swapped + stateY & 255;
                box[nextX] = box[nextY];
                box[nextY] = swapped;
                byte keyByte = box[nextX];
                // The keystream byte is the state entry at (S[x] + S[y]) mod 256, taken after the
                // swap.
                keyByte = box[swapped + keyByte & 255];
                returnable[counter] = (byte) (returnable[counter] ^ keyByte);
                stateX = nextX;
                stateY = nextY;
            }

            // The advanced indices are written back, although the cipher object goes out of scope
            // after this method.
            cipher.x = stateX;
            cipher.y = stateY;
        }

        return returnable;
    }


    // region HASHING



    public static final CountDownLatch initLatch = new CountDownLatch(1);
    /**
     * initLock makes sure the initializer thread starts only once; hashLock serializes every use
     * of the shared digest, since one MessageDigest cannot be shared across threads at the same
     * time.
     */
    public static final Object initLock = new Object();
    public static final Object hashLock = new Object();
    public static MessageDigest digest;
    public static boolean initialized;

    /**
     * The first caller sets initialized and starts DigestInitializer; later callers return at
     * once.
     */
    public static void initDigestAsync() {
        synchronized (initLock) {
            if (!initialized) {
                initialized = true;
                new Thread(new DigestInitializer()).start();
            }
        }
    }
    /**
     * Waits up to two seconds for initLatch to reach zero; a timeout or an interrupt leaves the
     * local digest null and ends in NoSuchAlgorithmException.
     */
    public static byte[] computeHash(byte[] b) throws NoSuchAlgorithmException {
        synchronized (hashLock) {
            initDigestAsync();
            MessageDigest digest = null;
            try {
                if (initLatch.await(2, TimeUnit.SECONDS)) {
                    digest = CryptoUtil.digest;
                }
            } catch (InterruptedException e) {}
            if (digest == null) {
                throw new NoSuchAlgorithmException("Cannot compute hash");
            }
            // reset clears any partial input left in the shared digest before this input is fed
            // in.
            digest.reset();
            digest.update(b);
            return CryptoUtil.digest.digest();
        }
    }

    // endregion

}
