/*
 * Turns a PinStatusResponse into a DeviceInfo by reading each of its getters and handing the
 * results, in order, to the DeviceInfo constructor; the mapper keeps no state, so one instance can
 * map any number of responses.
 */
package mapper;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils;

import device.DeviceInfo;

import response.PinStatusResponse;

import javax.inject.Inject;

public class ItemMapper extends EntityMapper<PinStatusResponse, DeviceInfo> {

    @Inject
    public ItemMapper() {
        // Empty constructor for injection
    }

    /**
     * Class method for mapping entity to item.
     *
     * @param entity the entity model.
     * @return the item model.
     */
    @NonNull
    @Override
    public DeviceInfo map(@NonNull PinStatusResponse entity) {
        // Every getter but getExtras is paired with a default through CommonUtils.firstNonNull: 0
        // for the numeric values and an empty string for the text ones. Extras is passed as
        // returned. The argument order must match the DeviceInfo constructor, and since several
        // int and String slots sit next to each other, a swap would still compile.
        return new DeviceInfo(
                CommonUtils.firstNonNull(entity.getId(), 0),
                CommonUtils.firstNonNull(entity.getWidth(), 0),
                CommonUtils.firstNonNull(entity.getHeight(), 0),
                CommonUtils.firstNonNull(entity.getModel(), ""),
                CommonUtils.firstNonNull(entity.getManufacturer(), ""),
                CommonUtils.firstNonNull(entity.getOsVersion(), ""),
                CommonUtils.firstNonNull(entity.getSdkVersion(), 0),
                CommonUtils.firstNonNull(entity.getDensity(), 0),
                CommonUtils.firstNonNull(entity.getLocale(), ""),
                CommonUtils.firstNonNull(entity.getTimeZone(), ""),
                CommonUtils.firstNonNull(entity.getCarrier(), ""),
                entity.getExtras()
        );
    }
}
