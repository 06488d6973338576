// Stand-in for a bga-banner class missing from the served 2.1.7 jar, written for this project.
package cn.bingoogolapple.bgabanner;

import java.util.List;

/**
 * The pages of a banner: image urls and their captions, index for index.
 */
public class BannerModel {

    public List<String> imgs;
    public List<String> tips;

    public BannerModel(List<String> imgs, List<String> tips) {
        this.imgs = imgs;
        this.tips = tips;
    }
}
