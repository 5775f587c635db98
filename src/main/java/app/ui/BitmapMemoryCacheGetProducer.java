/*
 * Subclass of c that passes the memory cache, cache-key factory and input producer straight to its
 * parent, adds no wrapping around the consumer in ˎ, and reports its own class name through ᵀॱ.
 */
package app.ui;

import app.ui.J;
import app.ui.c;
import app.ui.f;
import app.ui.u148e;
import app.ui.u1543;
import app.ui.u3ee;
import app.ui.u575;
import app.ui.u67a;

public class BitmapMemoryCacheGetProducer extends c {

    public BitmapMemoryCacheGetProducer(u575<u148e, u1543> memoryCache, u3ee cacheKeyFactory, J<u67a<u1543>> inputProducer) {
        super(memoryCache, cacheKeyFactory, inputProducer);
    }

    // Hands the consumer on unchanged
    @Override
    protected f<u67a<u1543>> ˎ(f<u67a<u1543>> consumer, u148e key) {
        return consumer;
    }

    /**
     * The returned text is exactly the class name.
     */
    @Override
    protected String ᵀॱ() {
        return "BitmapMemoryCacheGetProducer";
    }
}
