// Stand-in for the IAB OM SDK's AdSessionConfiguration under the name OmidManager uses.
package core;

import ads.CreativeType;
import ads.ImpressionType;
import ads.Owner;

public final class SessionConfiguration {
    public final CreativeType creativeType;
    public final ImpressionType impressionType;
    public final Owner impressionOwner;
    public final Owner mediaEventsOwner;

    private SessionConfiguration(CreativeType creativeType, ImpressionType impressionType, Owner impressionOwner, Owner mediaEventsOwner) {
        this.creativeType = creativeType;
        this.impressionType = impressionType;
        this.impressionOwner = impressionOwner;
        this.mediaEventsOwner = mediaEventsOwner;
    }

    /**
     * This stub rejects only an impression owner of none, while the OM SDK also throws when any of
     * these arguments is null.
     */
    public static SessionConfiguration create(CreativeType creativeType, ImpressionType impressionType, Owner impressionOwner, Owner mediaEventsOwner) {
        if (impressionOwner == Owner.NONE) {
            throw new IllegalArgumentException("Impression owner is none");
        }
        return new SessionConfiguration(creativeType, impressionType, impressionOwner, mediaEventsOwner);
    }
}
