#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied to target/aar-files, puts their classes on the class path,
mends their resources for Debian's aapt 1, then links all resources into R classes and a resource
apk, and writes the config that tells Robolectric where that apk and the manifest are."""
import glob
import os
import re
import subprocess
import sys
import zipfile

target = os.path.abspath(sys.argv[1])
root = os.path.dirname(target)
manifest = os.path.join(root, "src/main/AndroidManifest.xml")
own_packages = ["com.lansadex.module_battery", "com.lansadex.module_bird_wallpaper",
                "com.lansadex.module_tools", "com.lansadex.module_host", "com.lansadex.lib_base",
                "com.lansadex.lib_dialog", "com.allen.library"]
classes = os.path.join(target, "classes")
test_classes = os.path.join(target, "test-classes")
r_dir = os.path.join(target, "generated-sources/r")
for d in (classes, test_classes, r_dir):
    os.makedirs(d, exist_ok=True)


def mend_values(text):
    text = re.sub(r"<id name=", '<item type="id" name=', text)
    return re.sub(r'<attr [^>]*name="android:[^>]*>',
                  lambda m: re.sub(r' format="[^"]*"', "", m.group(0)), text)


res_dirs, packages = [], []
for aar in sorted(glob.glob(os.path.join(target, "aar-files/*.aar"))):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(target, "aar", name)
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs/*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(test_classes if name in ("monitor", "espresso-idling-resource") else classes)
        for path in glob.glob(os.path.join(out, "res/values*/*.xml")) + glob.glob(os.path.join(out, "res/layout*/*.xml")):
            with open(path, encoding="utf-8") as f:
                text = f.read()
            text = mend_values(text) if "/values" in path else text.replace('"@id/', '"@+id/')
            with open(path, "w", encoding="utf-8") as f:
                f.write(text)
    with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as f:
        packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
    if os.path.isdir(os.path.join(out, "res")) and os.listdir(os.path.join(out, "res")):
        res_dirs.append(os.path.join(out, "res"))

apk = os.path.join(target, "resources.ap_")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest,
       "-S", os.path.join(root, "src/main/res")]
for d in res_dirs:
    cmd += ["-S", d]
cmd += ["-I", "/usr/share/android-framework-res/framework-res.apk", "-J", r_dir, "-F", apk,
        "--extra-packages", ":".join(sorted(set(packages)) + own_packages)]
subprocess.run(cmd, check=True)

config_dir = os.path.join(test_classes, "com/android/tools")
os.makedirs(config_dir, exist_ok=True)
with open(os.path.join(config_dir, "test_config.properties"), "w") as f:
    f.write(f"android_resource_apk={apk}\nandroid_merged_manifest={manifest}\n"
            "android_custom_package=com.lansadex.baseproject\n")
