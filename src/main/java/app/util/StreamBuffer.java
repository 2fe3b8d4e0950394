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
     * Sets the direction and key with IV on a buffered chaining block cipher; if the params were
     * wrapped, the engine would be given null.
     */
    public StreamBuffer(boolean z, byte[] bArr, byte[] bArr2) {
        this.target = new BufferedCipher(new ChainingMode(new BlockEngine()));
        KeyMaterial keyMaterial = new KeyMaterial(bArr);
        KeyWithIv keyWithIv = new KeyWithIv(keyMaterial, bArr2);
        BufferedCipher cipher = (BufferedCipher) this.target;
        cipher.encrypting = z;
        cipher.reset();
        if ((Object) keyWithIv instanceof WrappedParams) {
            WrappedParams wrapped = (WrappedParams) (Object) keyWithIv;
            Objects.requireNonNull(cipher.padding);
            cipher.engine.init(z, null);
            return;
        }
        Objects.requireNonNull(cipher.padding);
        cipher.engine.init(z, keyWithIv);
    }

    /**
     * Sizes the output for whatever is still buffered, then trims it to the bytes finish really
     * wrote.
     */
    public final byte[] finish() {
        BufferedCipher cipher = (BufferedCipher) this.target;
        int i2 = cipher.offset + 0;
        int length = cipher.buffer.length;
        int i3 = i2 % length;
        // round the output size to whole blocks; a full block while encrypting adds a padding block
        if (i3 == 0) {
            if (cipher.encrypting) {
                i2 += length;
            }
        } else {
            i2 -= i3;
            i2 += length;
        }
        byte[] bArr = new byte[i2];
        int written;
        try {
            written = ((BufferedCipher) this.target).finish(bArr);
            if (written == bArr.length) {
                return bArr;
            }
        } catch (Exception e) {
            // A wrong key or corrupt padding fails here; no unfilled buffer passes as output.
            throw new IllegalStateException(e);
        }
        byte[] bArr2 = new byte[written];
        System.arraycopy(bArr, 0, bArr2, 0, written);
        return bArr2;
    }

    @Override
    public final void onResult(Object obj) {
        String str = (String) obj;
        ((ImpressionReporter) this.target).urlPinger.ping(((ImpressionReporter) this.target).urlResolver.resolve(((ImpressionReporter) this.target).adResponse, ((ImpressionReporter) this.target).adInfo, false, "", str, ((ImpressionReporter) this.target).adInfo.trackingData), AdServices.INSTANCE.deviceHelpers.isDeviceActive(((ImpressionReporter) this.target).context) ? 2 : 1);
    }

    @Override
    public final void onError(Throwable th) {
    }

    /**
     * Encrypts or decrypts only whole blocks and keeps the tail buffered; returns null when no
     * block is complete yet.
     */
    public final byte[] process(byte[] bArr, int i, int i2) {
        byte[] bArr2;
        BufferedCipher cipher = (BufferedCipher) this.target;
        int i3 = cipher.offset + i2;
        int length = cipher.buffer.length;
        int i4 = i3 % length;
        int outLength;
        // One block is always kept back: with 16-byte blocks, 32 bytes give 16 of output and 20
        // give 16.
        if (i4 == 0) {
            outLength = Math.max(0, i3 - length);
        } else {
            outLength = i3 - i4;
        }
        bArr2 = null;
        if (outLength > 0) {
            bArr2 = new byte[outLength];
        }
        BufferedCipher buffered = (BufferedCipher) this.target;
        if (i2 < 0) {
            throw new IllegalArgumentException("Can't have a negative input length!");
        }
        int blockSize = buffered.engine.blockSize();
        int i5 = buffered.offset + i2;
        int length2 = buffered.buffer.length;
        int i6 = i5 % length2;
        int required;
        if (i6 == 0) {
            required = Math.max(0, i5 - length2);
        } else {
            required = i5 - i6;
        }
        if (required > 0 && required + 0 > bArr2.length) {
            throw new ShortOutputException();
        }
        byte[] bArr3 = buffered.buffer;
        int i7 = buffered.offset;
        int gap = bArr3.length - i7;
        // Tops up the partial buffer, processes it, and then works directly on the input while
        // more than one block remains.
        if (i2 > gap) {
            System.arraycopy(bArr, i, bArr3, i7, gap);
            int written = buffered.engine.processBlock(buffered.buffer, 0, bArr2, 0) + 0;
            buffered.offset = 0;
            i2 -= gap;
            i += gap;
            while (i2 > buffered.buffer.length) {
                written += buffered.engine.processBlock(bArr, i, bArr2, 0 + written);
                i2 -= blockSize;
                i += blockSize;
            }
        }
        System.arraycopy(bArr, i, buffered.buffer, buffered.offset, i2);
        buffered.offset += i2;
        return bArr2;
    }

    public StreamBuffer() {
        // Sized so six entries fit under the default 0.75 load factor without resizing.
        this.target = new LinkedHashMap((int) (6 / 0.75F + 1.0F));
    }

    public StreamBuffer(Object obj) {
        this.target = obj;
    }

    @Override
    public final void writeTo(ConfigBuilder builder) {
        builder.apply((ConfigData) this.target);
    }

    @Override
    public final void onAttach(Object obj) {
        ((ListenerHost) obj).attach((AttachedListener) this.target);
    }

    public StreamBuffer(File file) {
        this.target = file;
    }

    @Override
    public final void onLoadResult(boolean z) {
        ResultFuture future = (ResultFuture) this.target;
        if (z) {
            future.set(null);
        } else {
            future.setException(new Exception("Ad Web View failed to load."));
        }
    }

    @Override
    public final File getCacheDirectory() {
        return (File) this.target;
    }

    public final StreamBuffer put(Object obj, Object obj2) {
        ((Map) this.target).put(obj, obj2);
        return this;
    }
}
