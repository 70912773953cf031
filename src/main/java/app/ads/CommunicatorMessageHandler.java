/*
 * Handles a command by returning the message data of the AppLovin communicator message given as
 * the first argument.
 */
package app.ads;

import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.impl.communicator.CommunicatorMessageImpl;

import java.util.ArrayList;

public final class CommunicatorMessageHandler implements CommandHandler {
    public final ApiOwner owner;

    public CommunicatorMessageHandler(ApiOwner apiOwner) {
        this.owner = apiOwner;
    }

    @Override
    public final Object handle(ArrayList args, AdAdapterHelper adHelper) {
        // The first argument is cast to AppLovinCommunicatorMessage and stored as
        // CommunicatorMessageImpl, so it must also be that implementation type.
        CommunicatorMessageImpl communicatorMessageImpl = (AppLovinCommunicatorMessage) args.get(0);
        this.owner.getClass();
        return communicatorMessageImpl.getMessageData();
    }
}
