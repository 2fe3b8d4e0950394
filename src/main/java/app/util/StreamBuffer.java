/*
 * Holds a target whose role is set by the constructor. It can be a buffered block cipher for
 * process and finish, a map filled through put, or a File returned as the cache directory.
 * Otherwise it is an object that the callbacks cast to an ImpressionReporter, ResultFuture,
 * ConfigData or AttachedListener. A method works only with a constructor that stored a matching
 * target; any other pairing throws ClassCastException. For the cipher, process returns whole
 * blocks and keeps the rest buffered, and finish flushes what remains.
 */
package app.util;

import buffering.BufferedCipher;
import core.AdServices;
import crypto.ShortOutputException;
import engines.BlockEngine;
import modes.ChainingMode;
import params.KeyMaterial;
import params.KeyWithIv;
import params.WrappedParams;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class StreamBuffer implements CacheDirectoryGetter, ValueCallback, LoadCallback, ConfigWriter, ErrorHandler {

    public Object target;

    /**
     * The direction is set before reset, and the engine is then initialized with the key and IV,
     * so the cipher starts fresh in the chosen mode.
     */
    public StreamBuffer(boolean forEncryption, byte[] key, byte[] iv) {
        this.target = new BufferedCipher(new ChainingMode(new BlockEngine()));
        KeyMaterial keyMaterial = new KeyMaterial(key);
        KeyWithIv keyWithIv = new KeyWithIv(keyMaterial, iv);
        BufferedCipher cipher = (BufferedCipher) this.target;
        cipher.encrypting = forEncryption;
        cipher.reset();
        if ((Object) keyWithIv instanceof WrappedParams) {
            WrappedParams wrapped = (WrappedParams) (Object) keyWithIv;
            Objects.requireNonNull(cipher.padding);
            cipher.engine.init(forEncryption, null);
            return;
        }
        Objects.requireNonNull(cipher.padding);
        cipher.engine.init(forEncryption, keyWithIv);
    }

    public final byte[] finish() {
        BufferedCipher cipher = (BufferedCipher) this.target;
        // The size is computed from the bytes still buffered. With 16-byte blocks, 5 buffered
        // gives 16. With 16 buffered, encrypting gives 32 and decrypting gives 16.
        int outputSize = cipher.offset + 0;
        int length = cipher.buffer.length;
        int partial = outputSize % length;
        // round the output size to whole blocks; a full block while encrypting adds a padding block
        if (partial == 0) {
            if (cipher.encrypting) {
                outputSize += length;
            }
        } else {
            outputSize -= partial;
            outputSize += length;
        }
        byte[] output = new byte[outputSize];
        int written;
        try {
            written = ((BufferedCipher) this.target).finish(output);
            // The allocated size is an upper bound; when the cipher writes fewer bytes, a copy
            // trimmed to the written count is returned.
            if (written == output.length) {
                return output;
            }
        } catch (Exception e) {
            // A wrong key or corrupt padding fails here; no unfilled buffer passes as output.
            throw new IllegalStateException(e);
        }
        byte[] trimmed = new byte[written];
        System.arraycopy(output, 0, trimmed, 0, written);
        return trimmed;
    }

    @Override
    public final void onResult(Object result) {
        String value = (String) result;
        ((ImpressionReporter) this.target).urlPinger.ping(((ImpressionReporter) this.target).urlResolver.resolve(((ImpressionReporter) this.target).adResponse, ((ImpressionReporter) this.target).adInfo, false, "", value, ((ImpressionReporter) this.target).adInfo.trackingData), AdServices.INSTANCE.deviceHelpers.isDeviceActive(((ImpressionReporter) this.target).context) ? 2 : 1);
    }

    /**
     * Failures are dropped, so no ping is sent for them.
     */
    @Override
    public final void onError(Throwable error) {
    }

    public final byte[] process(byte[] input, int inputOffset, int inputLength) {
        byte[] output;
        BufferedCipher cipher = (BufferedCipher) this.target;
        // Output holds only blocks that can be flushed now, and a block-aligned total holds one
        // full block back. With 16-byte blocks, 10 buffered plus 20 input gives 30 with partial
        // 14, so 16 bytes come out. With 6 plus 26 the total is 32, which is aligned, so 16 bytes
        // come out and one full block stays buffered.
        int total = cipher.offset + inputLength;
        int length = cipher.buffer.length;
        int partial = total % length;
        int outLength;
        if (partial == 0) {
            outLength = Math.max(0, total - length);
        } else {
            outLength = total - partial;
        }
        output = null;
        if (outLength > 0) {
            output = new byte[outLength];
        }
        BufferedCipher buffered = (BufferedCipher) this.target;
        if (inputLength < 0) {
            throw new IllegalArgumentException("Can't have a negative input length!");
        }
        int blockSize = buffered.engine.blockSize();
        int bufferedTotal = buffered.offset + inputLength;
        int bufferLength = buffered.buffer.length;
        int bufferedPartial = bufferedTotal % bufferLength;
        int required;
        if (bufferedPartial == 0) {
            required = Math.max(0, bufferedTotal - bufferLength);
        } else {
            required = bufferedTotal - bufferedPartial;
        }
        // The required size is worked out the same way as outLength, so the check only fires if
        // the two ever diverge.
        if (required > 0 && required + 0 > output.length) {
            throw new ShortOutputException();
        }
        byte[] buffer = buffered.buffer;
        int bufferOffset = buffered.offset;
        int gap = buffer.length - bufferOffset;
        // When the input overflows the free space, the buffer is first topped up and processed.
        // After that, whole blocks go straight from the input while more than one block's worth
        // remains.
        if (inputLength > gap) {
            System.arraycopy(input, inputOffset, buffer, bufferOffset, gap);
            int written = buffered.engine.processBlock(buffered.buffer, 0, output, 0) + 0;
            buffered.offset = 0;
            inputLength -= gap;
            inputOffset += gap;
            // Because the test is strict, the last full block or a partial block stays in the
            // buffer for finish.
            while (inputLength > buffered.buffer.length) {
                written += buffered.engine.processBlock(input, inputOffset, output, 0 + written);
                inputLength -= blockSize;
                inputOffset += blockSize;
            }
        }
        // The tail is copied into the buffer, and offset records how full the buffer is.
        System.arraycopy(input, inputOffset, buffered.buffer, buffered.offset, inputLength);
        buffered.offset += inputLength;
        return output;
    }

    public StreamBuffer() {
        // The initial capacity of 9 (6/0.75 + 1, truncated) lets six entries fit under the default
        // load factor without resizing.
        this.target = new LinkedHashMap((int) (6 / 0.75F + 1.0F));
    }

    public StreamBuffer(Object target) {
        this.target = target;
    }

    @Override
    public final void writeTo(ConfigBuilder builder) {
        builder.apply((ConfigData) this.target);
    }

    @Override
    public final void onAttach(Object host) {
        ((ListenerHost) host).attach((AttachedListener) this.target);
    }

    public StreamBuffer(File file) {
        this.target = file;
    }

    @Override
    public final void onLoadResult(boolean loaded) {
        ResultFuture future = (ResultFuture) this.target;
        if (loaded) {
            // A successful load completes the future with null; a failure completes it with an
            // exception carrying a fixed message.
            future.set(null);
        } else {
            future.setException(new Exception("Ad Web View failed to load."));
        }
    }

    @Override
    public final File getCacheDirectory() {
        return (File) this.target;
    }

    public final StreamBuffer put(Object key, Object value) {
        ((Map) this.target).put(key, value);
        // Returns this so that puts can be chained.
        return this;
    }
}
