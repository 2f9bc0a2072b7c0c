/*
 * Parses a YAML document that describes a patch into a ValidatorObject. The root must be a
 * mapping. The sections patch-package, patch-content, package and content each become a
 * ContainerInfo of md5 and size, or null when the section is absent. The version section supplies
 * the current and previous versions, and filename and patch-filename are copied from the root.
 */
package unnamed;

import java.util.LinkedHashMap;

import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

public class PatchInfoParser {

    public static ValidatorObject parsePatchInfo(String yaml) {

        // SafeConstructor builds only standard YAML types such as maps, lists, strings and
        // numbers, and the casts below rely on those types.
        Yaml yamlParser = new Yaml(new SafeConstructor());
        // A top-level list or scalar fails this cast with ClassCastException.
        LinkedHashMap map = (LinkedHashMap) yamlParser.load(yaml);

        LinkedHashMap patchPckgMap = (LinkedHashMap)map.get("patch-package");
        // size must load as an Integer; a number too large for int loads as a wider type and fails
        // the cast.
        ContainerInfo patchPckgContainer = patchPckgMap != null ? new ContainerInfo((String)patchPckgMap.get("md5"), (Integer)patchPckgMap.get("size")) : null;

        LinkedHashMap patchContMap = (LinkedHashMap)map.get("patch-content");
        ContainerInfo patchContent = patchContMap != null ? new ContainerInfo((String)patchContMap.get("md5"), (Integer)patchContMap.get("size")) : null;

        LinkedHashMap packageMap = (LinkedHashMap)map.get("package");
        ContainerInfo packageContainer = packageMap != null ? new ContainerInfo((String) packageMap.get("md5"), (Integer) packageMap.get("size")) : null;

        LinkedHashMap contentMap = (LinkedHashMap)map.get("content");
        ContainerInfo contentContainer = contentMap != null ? new ContainerInfo((String)contentMap.get("md5"), (Integer)contentMap.get("size")) : null;

        LinkedHashMap versionMap = (LinkedHashMap)map.get("version");

        ValidatorObject obj = new ValidatorObject();
        // Without a version section the version setters are not called at all.
        if (versionMap != null) {
            obj.setCurrentVersion((String)versionMap.get("current"));
            obj.setPreviousVersion((String)versionMap.get("previous"));
        }
        obj.setFilename((String)map.get("filename"));
        obj.setPatchFilename((String)map.get("patch-filename"));
        obj.setContentContainer(contentContainer);
        obj.setPackageContainer(packageContainer);
        obj.setPatchContentContainer(patchContent);
        obj.setPatchPackageContainer(patchPckgContainer);

        return obj;

    }

}
