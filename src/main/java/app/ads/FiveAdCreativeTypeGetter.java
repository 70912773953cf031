/*
 * Command handler that casts args.get(0) directly to FiveAdInterface and returns its creative
 * type. An empty list or an argument of another type throws.
 */
package app.ads;

import com.five_corp.ad.FiveAdInterface;

import java.util.ArrayList;

/** FiveAdInterface의 CreativeType getter */
public final class FiveAdCreativeTypeGetter implements CommandHandler {

  public final FiveAdHolder creativeHolder;

  public FiveAdCreativeTypeGetter(FiveAdHolder creativeHolder) {
    this.creativeHolder = creativeHolder;
  }

  @Override
  public final Object handle(ArrayList args, AdAdapterHelper adapterHelper) {
    return ((FiveAdInterface) args.get(0))
        .getCreativeType();
  }
}
