package com.obvadex.b.main.info;

/**
 * Stands in for the ObvaDex ad SDK's ad request (position id and number of ads), which cannot be
 * had here.
 */
public class ObvaDexAD {
    private final String positionId;
    private final int adCount;

    ObvaDexAD(String positionId, int adCount) {
        this.positionId = positionId;
        this.adCount = adCount;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getAdCount() {
        return adCount;
    }

    public static class Builder {
        private String positionId;
        private int adCount = 1;

        public Builder setPositionid(String positionId) {
            this.positionId = positionId;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public ObvaDexAD build() {
            return new ObvaDexAD(positionId, adCount);
        }
    }
}
