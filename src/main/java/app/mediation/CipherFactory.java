/*
 * Interface with two accessors and two encrypt calls; each encrypt takes an rm2 and bytes, the
 * second also takes aad bytes, and returns a ResultFuture.
 */
package app.mediation;

import dramerex.rm2;

public interface CipherFactory {
    futures.Mapper getParams();
    
    futures.Token getKeyInfo();
    
    futures.ResultFuture encrypt(rm2 key, byte[] data);
    
    futures.ResultFuture encryptWithAad(rm2 key, byte[] data, byte[] aad);
}
