package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import androidx.annotation.NonNull;

import app.store2.Country;
import app.store2.ProductDetailRecord;
import app.store2.VariantRecord;

import catalog.mapping.ProductNameMapper;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.AssetViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductDetail;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils;

import assets.AssetType;

import configuration.ConfigurationModel;

import settings.repository.PreferenceStore;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Builds a ProductDetail from a product detail record, handing parts to injected helpers:
 * AvailabilityMapper turns the stock into a status, ItemPriceMapper formats the spec,
 * ProductNameMapper maps the tags, and the PreferenceStore supplies the configured asset types.
 * Variants go through the same steps in mapVariant, but get an empty brand and no variants of
 * their own. An asset is kept only when its key matches a configured type, and matched assets are
 * renamed in place.
 */
public class ProductDetailMapper extends Mapper<ProductDetailRecord, ProductDetail> {

    @NonNull
    private AvailabilityMapper availabilityMapper;
    /**
     * The PreferenceStore that matchItems reads, through getHistory, to get the configured asset
     * types.
     */
    @NonNull
    private final PreferenceStore variantMapper;
    @NonNull
    private final ItemPriceMapper formatter;
    @NonNull
    private ProductNameMapper priceMapper;

    @Inject
    public ProductDetailMapper(@NonNull AvailabilityMapper availabilityMapper,
                               @NonNull ItemPriceMapper formatter,
                               @NonNull ProductNameMapper priceMapper,
                               @NonNull PreferenceStore assetMapper) {
        this.availabilityMapper = availabilityMapper;
        this.formatter = formatter;
        this.priceMapper = priceMapper;
        this.variantMapper = assetMapper;
    }

    @NonNull
    @Override
    public ProductDetail map(@NonNull ProductDetailRecord data) {
        // The stock record feeds both the availability status and the price field. Country.DEFAULT
        // is named as the fallback spec before formatting.
        return new ProductDetail(
                data.getCode(),
                data.getTitle(),
                data.getSku(),
                data.getBrand(),
                availabilityMapper.map(data.getStock()),
                data.getStock(),
                CommonUtils.mapOrNullFromMapper(formatter, CommonUtils.firstNonNull(data.getSpec(), Country.DEFAULT)),
                data.getImageUrl(),
                this.mapVariants(data.getVariants()),
                data.getDescription(),
                data.getQuantity(),
                data.getMaxQuantity(),
                data.getMinQuantity(),
                priceMapper.mapList(data.getTags()),
                matchItems(data.getAssets())
        );
    }

    /**
     * Keeps only assets whose key matches a configured asset type, ignoring case, and gives each
     * the type's name. Returns an empty list when either list is empty. Blocks until the stored
     * configuration is read.
     */
    private ArrayList<AssetViewModel> matchItems(@NonNull List<AssetViewModel> assetViewModel){
        // Runs once for the product and once for each variant, so a product with 3 variants reads
        // the configuration 4 times on the calling thread.
        ArrayList<AssetType> types = variantMapper.getHistory().blockingGet().getAssetTypes();
        ArrayList<AssetViewModel> list = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(assetViewModel) && CollectionUtils.isNotEmpty(types)) {
            // Each asset is checked against every type, and matching assets are collected in asset
            // order.
            Stream.of(assetViewModel).forEach(asset->matchEntries(types,list,asset));
        }
        return list;
    }

    private static void matchEntries(ArrayList<AssetType> types, ArrayList<AssetViewModel> mappedAssets, AssetViewModel assets) {
        // An asset whose key matches several types is added once per match and ends up with the
        // last matching type's name.
        Stream.of(types).forEach(types1 -> matchEntry(assets,mappedAssets,types1));
    }

    private static void matchEntry(AssetViewModel asset,ArrayList<AssetViewModel> mappedAssets,AssetType type){
        // Both keys must be non-empty. For example, asset key "PDF" matches type key "pdf", and
        // the asset takes that type's name.
        if(TextFormatUtils.isNotNullOrEmpty(asset.getKey()) &&TextFormatUtils.isNotNullOrEmpty(type.getKey()) &&asset.getKey().equalsIgnoreCase(type.getKey())){
            // Changes the input asset itself, so the record's asset objects carry the new name.
            asset.setName(type.getName());
            mappedAssets.add(asset);
        }
    }

    /**
     * Keeps the order of the records, and each variant gets its own stock status, spec and assets.
     */
    private List<ProductDetail> mapVariants(@NonNull List<VariantRecord> data) {
        return Stream.of(data)
                .map(this::mapVariant)
                .collect(Collectors.toList());
    }

    private ProductDetail mapVariant(@NonNull VariantRecord data) {
        // Variants get "" as brand and an empty variant list, which keeps nesting to one level.
        // Every other field is read from the variant record, as for the product.
        return new ProductDetail(
                data.getCode(),
                data.getTitle(),
                data.getSku(),
                "",
                availabilityMapper.map(data.getStock()),
                data.getStock(),
                CommonUtils.mapOrNullFromMapper(formatter, CommonUtils.firstNonNull(data.getSpec(), Country.DEFAULT)),
                data.getImageUrl(),
                Collections.emptyList(),
                data.getDescription(),
                data.getQuantity(),
                data.getMaxQuantity(),
                data.getMinQuantity(),
                priceMapper.mapList(data.getTags()),
                matchItems(data.getAssets())
        );
    }
}
