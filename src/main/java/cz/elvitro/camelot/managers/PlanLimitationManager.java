/*
 * Decides whether the user may add more backed-up data by comparing a cached total backup size
 * against a byte limit chosen from UserDataManager's storagePlan. The shared instance starts with
 * a cached size of zero. initialize and invalidateTotalSizeCache ask BackupManager for the total
 * and keep whatever its callback delivers. canAddItem uses the cached value as it stands at call
 * time and passes the outcome to a callback as a PlanLimitationResult.
 */
package cz.elvitro.camelot.managers;

import cz.elvitro.camelot.managers.datatransfer.BackupManager;

import java.math.BigInteger;
import java.util.function.Consumer;

public class PlanLimitationManager {
    private static PlanLimitationManager instance;
    private BigInteger cachedSize;

    public static final int TIER_LIMIT_FREE_MB = 100;
    public static final int TIER_LIMIT_LOW_GB = 1;
    public static final int TIER_LIMIT_MEDIUM_GB = 5;
    public static final int TIER_LIMIT_HIGH_GB = 15;

    private BigInteger freeTierLimit = BigInteger.valueOf(TIER_LIMIT_FREE_MB * 1024 * 1024);
    private BigInteger tier1Limit = BigInteger.valueOf(TIER_LIMIT_LOW_GB * 1024 * 1024 * 1024);
    /**
     * Long factors are needed here because 5 GB is 5368709120 bytes, which does not fit in an int,
     * while the 100 MB and 1 GB products above still do.
     */
    private BigInteger tier2Limit = BigInteger.valueOf(TIER_LIMIT_MEDIUM_GB * 1024L * 1024L * 1024L);
    private BigInteger tier3Limit = BigInteger.valueOf(TIER_LIMIT_HIGH_GB * 1024L * 1024L * 1024L);

    public static PlanLimitationManager getInstance() {
        if (instance == null)
            instance = new PlanLimitationManager();
        return instance;
    }

    private PlanLimitationManager() {
        cachedSize = BigInteger.valueOf(0);
    }

    public void initialize() {
        new BackupManager().getBackupTotalSize(cachedSize -> this.cachedSize = cachedSize);
    }

    public void canAddItem(Consumer<PlanLimitationResult> callback) {
        // The size must be strictly below the limit, so on the free plan a cached size of exactly
        // 104857600 bytes already gives false.
        boolean canAddItem = cachedSize.compareTo(getCurrentLimit()) < 0;
        callback.accept(new PlanLimitationResult(canAddItem, cachedSize, getCurrentLimit()));
    }

    public void invalidateTotalSizeCache() {
        // Checks see zero until the BackupManager callback replaces it.
        cachedSize = BigInteger.valueOf(0);
        new BackupManager().getBackupTotalSize(cachedSize -> this.cachedSize = cachedSize);
    }

    private BigInteger getCurrentLimit() {
        // Plans 1 to 3 map to their tiers; 0 or any other value falls back to the free limit.
        switch (UserDataManager.getInstance().storagePlan.get()) {
            case 1:
                return tier1Limit;
            case 2:
                return tier2Limit;
            case 3:
                return tier3Limit;
            default:
                return freeTierLimit;
        }
    }

    public class PlanLimitationResult {
        boolean canAddItem;
        BigInteger currentSize, limitSize;

        public PlanLimitationResult(boolean canAddItem, BigInteger currentSize, BigInteger limitSize) {
            this.canAddItem = canAddItem;
            this.currentSize = currentSize;
            this.limitSize = limitSize;
        }

        public boolean canAddItem() {
            return canAddItem;
        }

        public BigInteger getCurrentSize() {
            return currentSize;
        }

        public BigInteger getLimitSize() {
            return limitSize;
        }
    }
}
